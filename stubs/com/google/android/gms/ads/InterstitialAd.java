// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a full screen ad that loads
// on the main looper and, once shown, closes on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Displays nothing in this stub; a loaded ad only posts onAdClosed, unlike the real full
     * screen ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }
}
