/*
 * Starts the Mobile Ads SDK and registers a fixed list of test device IDs for every later ad
 * request. initialize needs AdsApplication.context to be set, and it should run before any banner
 * loads.
 */
package com.quanefen.ads.views;

import com.quanefen.ads.AdsApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public class AdsInitializer {

    /**
     * Filled once by the static block, before initialize can read it.
     */
    private static ArrayList<String> testDeviceIds = new ArrayList<>();

    static {
        testDeviceIds.add("6EA12298BEA8F17A755B2D5C95FA3F96");
        testDeviceIds.add("43A775D631095A32AE3369A457DB8D55");
        testDeviceIds.add("71F55581090F117A57221CE5FD03E3C1");
        testDeviceIds.add("EFA2060E3F1E761C0E06624336C25ED8");
    }

    public static void initialize() {
        MobileAds.initialize(AdsApplication.context);
        // Applies a configuration that names the test devices, so later ad requests from them get
        // test ads.
        MobileAds.setRequestConfiguration(buildRequestConfiguration());
    }

    private static RequestConfiguration buildRequestConfiguration() {
        return new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
    }
}
