package com.quanefen.ads.dialogs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class StartAppDialog_LifecycleAdapter implements GeneratedAdapter {
    final StartAppDialog mReceiver;

    StartAppDialog_LifecycleAdapter(StartAppDialog mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {

        // Calls with onAny set are ignored. With a logger present, onDestroy runs only when
        // logger.approveCall returns true for it.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }

    }
}
