// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): banner and interstitial events.
package com.google.android.gms.ads;

/**
 * Lacks the real class's failure and click events.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
