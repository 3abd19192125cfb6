package com.quanefen.ads.dialogs;

import androidx.lifecycle.d;
import androidx.lifecycle.e_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.n_2;

public class StartAppDialog_LifecycleAdapter implements d {
    final StartAppDialog mReceiver;

    StartAppDialog_LifecycleAdapter(StartAppDialog mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void a(i_2 source, e_2.b event, boolean onAny, n_2 logger) {

        // Calls with onAny set are ignored. With a logger present, onDestroy runs only when
        // logger.a returns true for it.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == e_2.b.ON_DESTROY) {
            if (!hasLogger || logger.a("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }

    }
}
