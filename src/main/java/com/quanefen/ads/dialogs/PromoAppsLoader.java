/*
 * Singleton that, when loadPromoApps is called, fetches the Firestore collection "promo_apps"
 * asynchronously and logs each document after converting it to PromoApp. Failures are only logged,
 * and nothing is stored or returned.
 */
package com.quanefen.ads.dialogs;

import com.quanefen.ads.model.PromoApp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import timber.log.Timber;

public enum PromoAppsLoader {
    INSTANCE;

    private final FirebaseFirestore firestore;

    PromoAppsLoader(){
        // Runs once, on first access to INSTANCE, so Firestore must be usable by then.
        firestore= FirebaseFirestore.getInstance();
    }

    public void loadPromoApps() {
        firestore.collection("promo_apps")
                .get()
                .addOnSuccessListener(snapshot -> {
                    List<PromoApp> apps = snapshot.toObjects(PromoApp.class);
                    for (int i = 0; i < apps.size(); i++) {
                        Timber.d("Promo App : %s", apps.get(i));
                    }
                })
                .addOnFailureListener(e -> Timber.e(e, "Error getting documents"));
    }
}
