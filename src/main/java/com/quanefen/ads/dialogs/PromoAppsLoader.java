package com.quanefen.ads.dialogs;

import com.quanefen.ads.model.PromoApp;
import com.google.firebase.firestore.h_2;

import java.util.List;

import n.a.a;

public enum PromoAppsLoader {
    INSTANCE;

    private final h_2 firestore;

    PromoAppsLoader(){
        firestore= h_2.f();
    }

    public void loadPromoApps() {
        // The success handler only logs each decoded PromoApp and the failure handler logs the
        // error. Nothing is stored.
        firestore.a("promo_apps")
                .b()
                .e(command -> {
                    List<PromoApp> apps = command.i(PromoApp.class);
                    for (int i = 0; i < apps.size(); i++) {
                        a.b("Promo App : %s", apps.get(i));
                    }
                })
                .c(command -> a.a(command, "Error getting documents"));
    }
}
