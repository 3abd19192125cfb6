/*
 * Enum with no constants, used as a static holder for one interstitial ad. showAd calls the
 * callback, when there is one, at once if ads are disabled, if the ad does not exist yet or if it
 * has not loaded. Otherwise the callback runs when the shown ad is closed. The first showAd
 * creates the ad and starts a load; later calls request the next ad.
 */
package com.quanefen.ads.managers;

import com.quanefen.ads.AdsApplication;
import com.google.android.gms.ads.InterstitialAd;

public enum InterstitialManager {

    ;

    private static InterstitialAd interstitialAd;

    /**
     * Synchronized so that two first calls cannot both create an ad. requestAd runs even when ads
     * are disabled, but it checks again.
     */
    private static synchronized void initAd() {
        Boolean enableAds = AdsApplication.adsEnabled.getValue();
        if (enableAds != null && enableAds)
            if (interstitialAd == null) {
                // Uses AdsApplication.context, so AdsApplication.onCreate must already have run.
                interstitialAd = new InterstitialAd(AdsApplication.context);
                interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        requestAd();
    }

    private static void requestAd() {
        Boolean enableAds = AdsApplication.adsEnabled.getValue();
        timber.log.Timber.d("Enable ads : %s", AdsApplication.adsEnabled.getValue());
        if (enableAds != null && enableAds && interstitialAd != null)
            interstitialAd.loadAd(AdsApplication.createAdRequest());
    }

    private static void runCallback(OnAdFinishedListener callback) {
        if (callback != null) callback.onFinished();
    }

    public static void showAd(OnAdFinishedListener callback) {
        Boolean enableAds = AdsApplication.adsEnabled.getValue();
        if (enableAds == null || !enableAds) {
            runCallback(callback);
            return;
        }
        if (interstitialAd == null) {
            // The first call only creates the ad and starts loading, so nothing can be shown yet
            // and the caller goes on at once.
            initAd();
            runCallback(callback);
        } else {
            // When loaded, the callback waits for the listener's onAdClosed(). Otherwise it runs at once.
            // Either way the next ad is requested.
            if (interstitialAd.isLoaded()) {
                // The listener is replaced on each show, so only the latest caller's callback runs
                // on close.
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        runCallback(callback);
                    }
                });
                interstitialAd.show();
            } else if (callback != null) {
                callback.onFinished();
            }
            // Starts loading the next ad whether or not one was just shown.
            requestAd();
        }
    }

    public interface OnAdFinishedListener {
        void onFinished();
    }
}
