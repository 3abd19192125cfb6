package com.quanefen.ads.managers;

import androidx.lifecycle.d;
import androidx.lifecycle.e_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.n_2;

public class AppOpenManager_LifecycleAdapter implements d {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void a(i_2 source, e_2.b event, boolean onAny, n_2 logger) {

        boolean hasLogger = logger != null;
        // Calls with onAny set are ignored. With a logger present, onStart runs only when logger.a
        // returns true for it.
        if (onAny) {
            return;
        }

        if (event == e_2.b.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
        }

    }
}
