package com.quanefen.ads.managers;

import com.quanefen.ads.AdsApplication;
import com.google.android.gms.ads.l_2;

/**
 * An enum with no constants, used only to hold static state.
 */
public enum InterstitialManager {

    ;

    private static l_2 interstitialAd;

    /**
     * The lock keeps two callers from creating the ad twice. requestAd rechecks adsEnabled on its
     * own.
     */
    private static synchronized void initAd() {
        Boolean enableAds = AdsApplication.adsEnabled.e();
        if (enableAds != null && enableAds)
            if (interstitialAd == null) {
                interstitialAd = new l_2(AdsApplication.context);
                interstitialAd.f("YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        requestAd();
    }

    private static void requestAd() {
        Boolean enableAds = AdsApplication.adsEnabled.e();
        n.a.a.b("Enable ads : %s", AdsApplication.adsEnabled.e());
        if (enableAds != null && enableAds && interstitialAd != null)
            interstitialAd.c(AdsApplication.createAdRequest());
    }

    private static void runCallback(OnAdFinishedListener callback) {
        if (callback != null) callback.onFinished();
    }

    public static void showAd(OnAdFinishedListener callback) {
        if (!AdsApplication.adsEnabled.e()) {
            runCallback(callback);
            return;
        }
        // The first call only creates and requests the ad, and the callback runs at once without
        // showing anything.
        if (interstitialAd == null) {
            initAd();
            runCallback(callback);
        } else {
            // When loaded, the callback waits for the listener's A(). Otherwise it runs at once.
            // Either way the next ad is requested.
            if (interstitialAd.b()) {
                interstitialAd.d(new com.google.android.gms.ads.c() {
                    @Override
                    public void A() {
                        runCallback(callback);
                    }
                });
                interstitialAd.i();
            } else if (callback != null) {
                callback.onFinished();
            }
            requestAd();
        }
    }

    public interface OnAdFinishedListener {
        void onFinished();
    }
}
