/*
 * Frame that shows a single anchored adaptive banner while the shared adsEnabled flag is true and
 * sets itself GONE when it is false. It observes that flag only while attached to a window. The
 * AdView is created and loaded on the first true value and kept for later toggles.
 */
package com.quanefen.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.quanefen.ads.AdsApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

/**
 * Ad banner sized to the screen width
 */
public class AdaptiveBannerView extends FrameLayout {

    private Context context;
    private AdView adView;

    public AdaptiveBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void hide() {
        setVisibility(GONE);
    }

    private void onAdsEnabledChanged(Boolean adsEnabled) {
        Timber.d("Ads are enabled : %s", adsEnabled);
        // The Boolean is unboxed here, so the observed value must not be null.
        if (adsEnabled) {
            show();
        } else {
            hide();
        }
    }

    private void setUpAdView() {
        // Because the view is built only once, later true values just make it visible again
        // without sending another ad request.
        if (adView == null) {
            adView = new AdView(context);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            adView.setLayoutParams(lp);
            addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }
            });
            adView.loadAd(AdsApplication.createAdRequest());
        }
    }

    private void show() {
        setVisibility(VISIBLE);
        setUpAdView();
    }

    private AdSize getAdSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Falls back to the smart banner size when no window manager is available.
        if (windowManager == null) return AdSize.SMART_BANNER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts screen width to dp, e.g. 1080 px at density 2.625 gives 411 after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Kept as one field so that removeObserver receives the same instance observeForever
     * registered; a fresh method reference would not match it.
     */
    private final Observer<Boolean> adsObserver = this::onAdsEnabledChanged;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever ignores lifecycle, so the matching removal in onDetachedFromWindow is
        // what stops callbacks reaching a detached view.
        AdsApplication.adsEnabled.observeForever(adsObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdsApplication.adsEnabled.removeObserver(adsObserver);
    }
}
