/*
 * Singleton lifecycle observer that dismisses its dialog, if one is showing, when the owner it
 * observes is destroyed.
 */
package com.quanefen.ads.dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public enum StartAppDialog implements LifecycleObserver {
    INSTANCE;

    private AlertDialog dialog;

    private void dismissDialog() {
        // Skips the call when there is no dialog or it is already gone, so ON_DESTROY can arrive
        // at any time.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissDialog();
    }
}
