/*
 * Builds view intents for Play Store pages and checks whether packages are installed. Each opener
 * tries one intent first and, if no activity can handle it, starts a second form of the link.
 * Every intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.quanefen.ads.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quanefen.ads.AdsApplication;

import timber.log.Timber;

public final class PlayStore {
    public static final PlayStore instance = new PlayStore();

    private PlayStore() {
    }

    private final Intent searchIntent(String query) {
        return viewIntent("market://search?q=pub:" + query);
    }

    private final Intent detailsIntent(String query) {
        return viewIntent("market://details?id=" + query);
    }

    /**
     * The utm parameters are URL-encoded inside the referrer value, e.g. referrer com.example.host
     * decodes to utm_source=internalmarketing&utm_medium=com.example.host.
     */
    private final Intent referralIntent(String query, String referrer) {
        return viewIntent(
                "http://play.google.com/store/apps/details?id=" +
                        query + "&referrer=utm_source%3Dinternalmarketing%26utm_medium%3D" +
                        referrer);
    }

    private final Intent viewIntent(String query) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(query));
        // Starting an activity from a Context that is not an activity requires NEW_TASK, and
        // PromoApp passes AdsApplication.context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    public static final boolean isInstalled(final String packageName) {
        try {
            // A NameNotFoundException means the package is absent; flags 0 asks for no extra
            // package details.
            AdsApplication.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d("App not installed");
            return false;
        }
    }

    public static final void openPublisher(final Context context, final String accountName) {
        try {
            context.startActivity(instance.searchIntent(accountName));
        } catch (ActivityNotFoundException e) {
            // Falls back to the web search link when no app handles the market: scheme.
            context.startActivity(instance.viewIntent("http://play.google.com/store/search?q=pub:" + accountName));
        }
    }

    public static final void openAppPage(final Context context, String appPackageName) {
        try {
            context.startActivity(instance.referralIntent(appPackageName, context.getPackageName()));
        } catch (ActivityNotFoundException e) {
            // The fallback opens the market: details link, which carries no referrer.
            context.startActivity(instance.detailsIntent(appPackageName));
        }
    }
}
