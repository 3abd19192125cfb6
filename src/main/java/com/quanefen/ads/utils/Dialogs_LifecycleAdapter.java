/*
 * Routes lifecycle events to the Dialogs singleton, calling its onDestroy for ON_DESTROY and doing
 * nothing for any other event.
 */
package com.quanefen.ads.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for Dialogs.
 */
public class Dialogs_LifecycleAdapter implements GeneratedAdapter {
    final Dialogs dialogs;

    Dialogs_LifecycleAdapter(Dialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls with onAny set are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is passed, onDestroy runs only if approveCall allows it under that
            // method name; with no logger it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                dialogs.onDestroy();
            }
        }
    }
}
