package com.quanefen.ads;

import android.content.Context;

import androidx.lifecycle.o;

import com.quanefen.ads.init.InstallReferrerTracker;
import com.quanefen.ads.init.PromoAppsInitializer;
import com.quanefen.ads.managers.AppOpenManager;
import com.quanefen.ads.utils.Analytics;

public class AdsApplication extends f.p.b {

    public static o<Boolean> adsEnabled = new o<>();
    public static Context context;

    // Meant to be overridden by the host application.
    protected boolean shouldEnableAds() {
        // onCreate calls this, so a subclass that does not override it fails at startup.
        throw new NullPointerException();
    }

    private void init() {

    }

    public static Context getContext() {
        return context;
    }

    public static com.google.android.gms.ads.e_2 createAdRequest() {
        return new com.google.android.gms.ads.e_2.a().d();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because initLibrary and later steps read the static context.
        context = this;
        init();
        initLibrary();
        initAdViews();
        Analytics.init();
        PromoAppsInitializer.init();
        InstallReferrerTracker.fetchReferrer();
        // Set before AppOpenManager is built, since its checks read adsEnabled. Until this line
        // the value is null, which readers treat as disabled.
        adsEnabled.l(shouldEnableAds());
        n.a.a.b("Enable ads : %s", adsEnabled.e());
        new AppOpenManager(this);
    }

    private void initAdViews() {
        com.quanefen.ads.views.AdsInitializer.initialize();
    }

    private void initLibrary() {
        g.c.a.a.a.a_2 init = new g.c.a.a.a.a_2();
        init.b(this);
        init.c(0);
        init.d(context.getPackageName());
        init.e(true);
        init.a();
    }
}
