/*
 * Application class that sets up the ads module when the process starts. onCreate stores itself in
 * the static context, plants a Timber debug tree and builds Prefs. It then starts ad views,
 * analytics, the promo apps fetch and the install referrer fetch. Next it publishes
 * shouldEnableAds() into adsEnabled and creates an AppOpenManager. Both ad managers read
 * adsEnabled, which is why the manager is created only after the value is set.
 */
package com.quanefen.ads;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.quanefen.ads.init.InstallReferrerTracker;
import com.quanefen.ads.init.PromoAppsInitializer;
import com.quanefen.ads.managers.AppOpenManager;
import com.quanefen.ads.utils.Analytics;

public class AdsApplication extends androidx.multidex.MultiDexApplication {

    /**
     * Null until onCreate sets it. The ad managers treat null the same as false.
     */
    public static MutableLiveData<Boolean> adsEnabled = new MutableLiveData<>();
    public static Context context;

    // Meant to be overridden by the host application.
    protected boolean shouldEnableAds() {
        throw new NullPointerException();
    }

    private void init() {
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    }

    public static Context getContext() {
        return context;
    }

    public static com.google.android.gms.ads.AdRequest createAdRequest() {
        return new com.google.android.gms.ads.AdRequest.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initLibrary, which reads context.getPackageName().
        context = this;
        init();
        initLibrary();
        initAdViews();
        Analytics.init();
        PromoAppsInitializer.init();
        InstallReferrerTracker.fetchReferrer();
        // Without an override of shouldEnableAds, onCreate stops here with the exception and the
        // AppOpenManager is never created.
        adsEnabled.setValue(shouldEnableAds());
        timber.log.Timber.d("Enable ads : %s", adsEnabled.getValue());
        new AppOpenManager(this);
    }

    private void initAdViews() {
        com.quanefen.ads.views.AdsInitializer.initialize();
    }

    private void initLibrary() {
        com.pixplicity.easyprefs.library.Prefs.Builder init = new com.pixplicity.easyprefs.library.Prefs.Builder();
        init.setContext(this);
        init.setMode(Context.MODE_PRIVATE);
        init.setPrefsName(context.getPackageName());
        init.setUseDefaultSharedPreference(true);
        init.build();
    }
}
