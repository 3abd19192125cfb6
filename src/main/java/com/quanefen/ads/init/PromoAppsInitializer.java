/*
 * Starts the promo apps Firestore fetch; AdsApplication.onCreate calls init.
 */
package com.quanefen.ads.init;

import com.quanefen.ads.dialogs.PromoAppsLoader;

public class PromoAppsInitializer {

    public static void init() {
        PromoAppsLoader.INSTANCE.loadPromoApps();
    }
}
