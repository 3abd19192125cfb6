/*
 * Sends account-click, install and referral events to Firebase Analytics through one shared static
 * instance. init must run once before any log method, because each one calls logEvent on that
 * field, which stays null until then.
 */
package com.quanefen.ads.utils;

import android.os.Bundle;

import com.quanefen.ads.AdsApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    private static FirebaseAnalytics firebaseAnalytics;

    public static void init() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(AdsApplication.context);
    }

    public static void logAccountClick(String account) {
        Bundle params = new Bundle();
        params.putString("ACCOUNT_NAME", account);
        // CLICK_SOURCE is the package of the app doing the logging, so events from different host
        // apps can be told apart.
        params.putString("CLICK_SOURCE", AdsApplication.context.getPackageName());
        firebaseAnalytics.logEvent("ACCOUNT_CLICK", params);
    }

    public static void logInstall(String referrer) {
        Bundle params = new Bundle();
        params.putString("referrer", referrer);
        firebaseAnalytics.logEvent("internal_install", params);
    }

    public static void logReferral(String referee) {
        Bundle params = new Bundle();
        params.putString("referee", referee);
        firebaseAnalytics.logEvent("internal_referring", params);
    }

}
