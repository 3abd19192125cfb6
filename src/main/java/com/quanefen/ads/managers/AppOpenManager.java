/*
 * Shows an app open ad each time the process comes to the foreground. The constructor registers
 * for activity callbacks, which track currentActivity, and for the process lifecycle, whose
 * ON_START reaches onStart. onStart shows the cached ad if one was loaded within the last 4 hours
 * and none is showing; otherwise it calls fetchAd to load one for a later start. When an ad is
 * dismissed, the cache is cleared and another load starts. adsEnabled gates both showing and
 * loading.
 */
package com.quanefen.ads.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
    private com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;

    private final com.quanefen.ads.AdsApplication application;
    /**
     * Wall-clock milliseconds of the last successful load; 0 until an ad has loaded.
     */
    private long loadTime = 0;
    /**
     * Static, so it is shared by every instance. It becomes true only once the ad is on screen and
     * goes back to false on dismissal.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(com.quanefen.ads.AdsApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * With hours = 4 the limit is 14,400,000 ms. An ad loaded at 10:00 gives about 14,340,000 ms
     * at 13:59, so true, and 14,400,000 at 14:00, so false.
     */
    private boolean isLoadTimeWithin(long hours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    public void fetchAd() {
        // A null value counts as disabled.
        if (com.quanefen.ads.AdsApplication.adsEnabled.getValue() == null || !com.quanefen.ads.AdsApplication.adsEnabled.getValue())
            return;
        // Keeps an ad that is still fresh. An ad older than 4 hours is not available, so a new
        // load replaces it.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                        // Runs later on the SDK callback. Until then appOpenAd stays as it was, so
                        // a start before the load finishes goes to the fetchAd branch.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        com.google.android.gms.ads.appopen.AppOpenAd.load(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", com.quanefen.ads.AdsApplication.createAdRequest(),
                com.google.android.gms.ads.appopen.AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            timber.log.Timber.d("Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Must be cleared before fetchAd. Otherwise isAdAvailable would still
                            // be true and fetchAd would return without loading.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually shown. A failed show leaves it
                            // false and keeps appOpenAd.
                            isShowingAd = true;
                        }
                    };
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            timber.log.Timber.d("Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed; the next start or resume sets it again.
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
        // Set on both start and resume so that an activity is known by the time the process
        // ON_START arrives.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Reached through AppOpenManager_LifecycleAdapter when the whole process starts, that is, when
     * the app returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (com.quanefen.ads.AdsApplication.adsEnabled.getValue() == null || !com.quanefen.ads.AdsApplication.adsEnabled.getValue())
            return;
        showAdIfAvailable();
        timber.log.Timber.d("onStart");
    }
}
