// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner that loads on the
// main looper, then shows a plain "Test ad" label and tells its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * In this stub it never fails or uses the network: it always shows the label and calls
     * onAdLoaded once the main looper runs.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Test ad");
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.rgb(255, 213, 79));
            setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
