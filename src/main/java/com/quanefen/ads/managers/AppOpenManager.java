package com.quanefen.ads.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.e_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.q;
import androidx.lifecycle.r;

import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.m_2;

import java.util.Date;

/**
 * Shows a held app open ad on ON_START and keeps the newest started or resumed activity to show it
 * in.
 */
public class AppOpenManager implements h_2, Application.ActivityLifecycleCallbacks {
    private com.google.android.gms.ads.w.a appOpenAd = null;
    private com.google.android.gms.ads.w.a.a_2 loadCallback;
    private Activity currentActivity;

    private final com.quanefen.ads.AdsApplication application;
    private long loadTime = 0;
    private static boolean isShowingAd = false;

    public AppOpenManager(com.quanefen.ads.AdsApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Also observes lifecycle events, which AppOpenManager_LifecycleAdapter turns into onStart
        // calls.
        r.j().a().a(this);
    }

    private boolean isLoadTimeWithin(long hours) {
        // With hours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. A loadTime of 0 is always
        // outside it.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    public void fetchAd() {
        // A null adsEnabled, meaning not yet set, counts as disabled.
        if (com.quanefen.ads.AdsApplication.adsEnabled.e() == null || !com.quanefen.ads.AdsApplication.adsEnabled.e())
            return;
        // A held ad younger than 4 hours blocks a new load. An older one is replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new com.google.android.gms.ads.w.a.a_2() {
                    @Override
                    public void c(com.google.android.gms.ads.w.a ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // Stamping the time here starts the 4 hour window.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void b(m_2 loadAdError) {
                    }
                };
        com.google.android.gms.ads.w.a.a(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", com.quanefen.ads.AdsApplication.createAdRequest(),
                1, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    public void showAdIfAvailable() {
        // isShowingAd is static, so it is shared by every instance.
        if (!isShowingAd && isAdAvailable()) {
            n.a.a.b("Will show ad.");
            k_2 fullScreenContentCallback =
                    new k_2() {
                        @Override
                        public void a() {
                            // The shown ad is dropped and the next one is requested at once.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void b(com.google.android.gms.ads.a adError) {
                        }

                        @Override
                        public void c() {
                            isShowingAd = true;
                        }
                    };
            // currentActivity is null after any activity is destroyed, until another starts or
            // resumes.
            appOpenAd.b(currentActivity, fullScreenContentCallback);
        } else {
            n.a.a.b("Can not show ad.");
            // Loads now so an ad may be ready by the next start.
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @q(e_2.b.ON_START)
    public void onStart() {
        if (com.quanefen.ads.AdsApplication.adsEnabled.e() == null || !com.quanefen.ads.AdsApplication.adsEnabled.e())
            return;
        showAdIfAvailable();
        n.a.a.b("onStart");
    }
}
