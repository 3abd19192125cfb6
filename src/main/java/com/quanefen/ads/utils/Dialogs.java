/*
 * Single shared instance that holds at most one dialog and dismisses it when an observed lifecycle
 * reaches ON_DESTROY.
 */
package com.quanefen.ads.utils;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public enum Dialogs implements LifecycleObserver {
    INSTANCE;

    private Dialog dialog;

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null) {
            if (isShowing()) {
                dialog.dismiss();
            }
        }
        // Cleared even when nothing was showing, so no reference to the dialog remains after
        // dismiss.
        dialog = null;
    }
}
