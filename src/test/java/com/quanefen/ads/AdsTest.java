/*
 * Robolectric tests, on the app's test fixture, of the ads library the app extends. They cover
 * start-up logging and test devices, promo data loading and its failure log, interstitial callback
 * timing and banner visibility. They also cover store links and click analytics, install referrer
 * handling, dialog dismissal on destroy, and the ad view binding mapper. Most checks read the log
 * tags and the shadow activities that the calls leave behind.
 */
package com.quanefen.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import androidx.lifecycle.MutableLiveData;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pixplicity.easyprefs.library.Prefs;
import com.quanefen.ads.dialogs.StartAppDialog;
import com.quanefen.ads.init.InstallReferrerTracker;
import com.quanefen.ads.init.PromoAppsInitializer;
import com.quanefen.ads.managers.InterstitialManager;
import com.quanefen.ads.model.PromoApp;
import com.quanefen.ads.utils.Dialogs;
import com.quanefen.ads.utils.PlayStore;
import com.quanefen.ads.views.AdaptiveBannerView;
import com.selnetro.photovideomaker.photomusic.AppTestCase;
import com.selnetro.photovideomaker.photomusic.activity.ImageSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends AppTestCase {

    @Test
    public void startEnablesAdsWithTheTestDevicesAndLogsEachPromoApp() {
        idle();
        assertEquals(Arrays.asList("Enable ads : true"), log("AdsApplication"));
        assertEquals(4, MobileAds.getRequestConfiguration().getTestDeviceIds().size());
        // Two PromoAppsLoader lines, one per promo app loaded at start; the failure test below
        // relies on this when it reads the third line.
        assertEquals(2, log("PromoAppsLoader").size());
        assertTrue(log("PromoAppsLoader").get(0).contains("packageName='com.example.alpha'"));
        assertTrue(log("PromoAppsLoader").get(1).contains("rating=3.0"));
    }

    @Test
    public void unreadablePromoDataIsLoggedAsTheFailure() throws Exception {
        idle();
        File dir = Files.createTempDirectory("firestore").toFile();
        // A JSON array cut off after its first key, so parsing fails.
        Files.write(new File(dir, "promo_apps.json").toPath(), "[{\"name\":".getBytes());
        String given = System.getProperty("firestore.dir");
        System.setProperty("firestore.dir", dir.getPath());
        try {
            PromoAppsInitializer.init();
            idle();
        } finally {
            // Restores the directory so later tests load the normal promo data.
            System.setProperty("firestore.dir", given);
        }
        // Index 2 skips the two lines logged by the start-up load.
        String failure = ShadowLog.getLogsForTag("PromoAppsLoader").get(2).msg;
        assertTrue(failure.startsWith("Error getting documents\norg.json.JSONException"));
    }

    @Test
    public void interstitialRunsTheCallbackAtOnceFirstThenWhenTheAdCloses() {
        int[] runs = {0};
        // The first call runs the callback at once; the second waits for the shown ad to close,
        // which happens once idle() has run the pending work.
        InterstitialManager.showAd(() -> runs[0]++);
        assertEquals(1, runs[0]);
        idle();
        InterstitialManager.showAd(() -> runs[0]++);
        assertEquals(1, runs[0]);
        idle();
        assertEquals(2, runs[0]);
    }

    @Test
    public void interstitialBeforeTheAdsFlagIsSetRunsTheCallbackAsDisabled() {
        // A new MutableLiveData holds null, so the flag is neither true nor false yet; showAd must
        // still run the callback at once.
        AdsApplication.adsEnabled = new MutableLiveData<>(); // as before onCreate sets it
        int[] runs = {0};
        InterstitialManager.showAd(() -> runs[0]++);
        assertEquals(1, runs[0]);
    }

    @Test
    public void bannerHoldsOneLoadedAdWhileAdsAreEnabled() {
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        idle();
        AdaptiveBannerView banner = find(activity.getWindow().getDecorView(), AdaptiveBannerView.class);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Exactly one child, the loaded test AdView.
        assertEquals(1, banner.getChildCount());
        assertEquals("Test ad", ((AdView) banner.getChildAt(0)).getText().toString());

        AdsApplication.adsEnabled.setValue(false);
        // Setting the flag to false hides the banner at once, with no reload.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void promoAppOpensTheStoreAndLogsTheClicks() {
        PromoApp promo = new PromoApp();
        promo.setPackageName("com.example.alpha");
        promo.setAccountID("Example");
        promo.setAccountName("Example Inc");

        promo.onClick();
        // The referrer is percent-encoded: %3D is "=" and %26 is "&", giving
        // utm_source=internalmarketing&utm_medium= followed by this app's package.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.alpha&referrer=utm_source%3D"
                        + "internalmarketing%26utm_medium%3Dcom.slideshow.photovideomaker.selnetro",
                shadowOf(app).getNextStartedActivity().getDataString());
        // The publisher search uses the account id, while the analytics event names the account.
        promo.onAccountClick();
        assertEquals("market://search?q=pub:Example", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("internal_referring {referee=com.example.alpha}",
                        "ACCOUNT_CLICK {ACCOUNT_NAME=Example Inc, CLICK_SOURCE=com.slideshow.photovideomaker.selnetro}"),
                log("FirebaseAnalytics"));

        // com.example.alpha is not installed in the test package manager; switching to this app's
        // package makes it both installed and the same app.
        assertTrue(promo.isNotInstalled());
        assertTrue(promo.isNotSameApp());
        promo.setPackageName(app.getPackageName());
        assertTrue(promo.isInstalled());
        assertFalse(promo.isNotSameApp());
    }

    @Test
    public void publisherSearchFallsBackToTheWebWhereNoStoreTakesIt() {
        String web = "http://play.google.com/store/search?q=pub:Example";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, a start that no activity resolves throws; only the browser
        // resolves the web URL, so the publisher search has to fall back to it.
        shadowOf(app).checkActivities(true);
        PlayStore.openPublisher(app, "Example");
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void internalReferrerLogsTheInstallWithItsTagAndStoresTheFlag() {
        // The flag starts false, so no referrer has been processed in this test yet.
        assertFalse(Prefs.getBoolean("checkedInstallReferrer", false));
        InstallReferrerTracker.INSTANCE.processReferrer(
                store("utm_source%3Dinternalmarketing%26utm_medium%3Dcom.example.alpha"));
        assertEquals(Collections.singletonList("internal_install {referrer=com.example.alpha}"), log("FirebaseAnalytics"));
        assertTrue(Prefs.getBoolean("checkedInstallReferrer", false));
    }

    @Test
    public void otherReferrerOnlyStoresTheFlag() {
        // An organic store install has no internal source, so no event is logged, yet the flag is
        // still stored.
        InstallReferrerTracker.INSTANCE.processReferrer(store("utm_source%3Dgoogle-play%26utm_medium%3Dorganic"));
        assertTrue(log("FirebaseAnalytics").isEmpty());
        assertTrue(Prefs.getBoolean("checkedInstallReferrer", false));
    }

    @Test
    public void dialogsAreDismissedWhenTheirOwnerIsDestroyed() throws Exception {
        ActivityController<ImageSelectionActivity> controller = Robolectric.buildActivity(ImageSelectionActivity.class).setup();
        AlertDialog startDialog = new AlertDialog.Builder(controller.get()).setMessage("Start").show();
        Dialog dialog = new Dialog(controller.get());
        dialog.show();
        // The owners' dialogs are set by reflection and their lifecycle observers are added, so
        // destroying the activity must dismiss both dialogs.
        hold(StartAppDialog.INSTANCE, startDialog);
        hold(Dialogs.INSTANCE, dialog);
        controller.get().getLifecycle().addObserver(StartAppDialog.INSTANCE);
        controller.get().getLifecycle().addObserver(Dialogs.INSTANCE);

        controller.pause().stop().destroy();
        assertFalse(startDialog.isShowing());
        assertFalse(dialog.isShowing());
        assertFalse(Dialogs.INSTANCE.isShowing());
    }

    @Test
    public void dataBinderMapperBindsTheAdViewsAndHandsOnTheAdapters() {
        com.quanefen.ads.DataBinderMapperImpl mapper = new com.quanefen.ads.DataBinderMapperImpl();
        View view = LayoutInflater.from(app).inflate(R.layout.first_ad_view, null);
        assertSame(view, mapper.getDataBinder(null, view, R.layout.first_ad_view).getRoot());
        // A layout outside the ad views gives no binding.
        assertNull(mapper.getDataBinder(null, view, R.layout.items_image));
        assertEquals(R.layout.second_ad_view, mapper.getLayoutId("layout/second_ad_view_0"));
        // The first dependency handed on is the base adapters' mapper.
        assertTrue(mapper.collectDependencies().get(0) instanceof DataBinderMapperImpl);
    }

    private static void hold(Object owner, Object dialog) throws Exception {
        // getDeclaredField sees only fields declared on the owner's own class, not inherited ones.
        Field field = owner.getClass().getDeclaredField("dialog");
        field.setAccessible(true);
        field.set(owner, dialog);
    }

    /** A client as the store hands it over, holding the given referrer. */
    private static InstallReferrerClient store(String referrer) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        return new InstallReferrerClient() {
            public boolean isReady() {
                return true;
            }

            public void startConnection(InstallReferrerStateListener listener) {
                // Reports OK synchronously to the given listener.
                listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
            }

            public void endConnection() {
            }

            public ReferrerDetails getInstallReferrer() {
                // ReferrerDetails reads the referrer from the "install_referrer" key of this
                // Bundle.
                return new ReferrerDetails(details);
            }
        };
    }
}
