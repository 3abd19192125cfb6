package com.quanefen.ads.dialogs;

import androidx.appcompat.app.b;
import androidx.lifecycle.e_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.q;

public enum StartAppDialog implements h_2 {
    INSTANCE;

    private b dialog;

    /**
     * Dismisses only a dialog that exists and is showing, so an empty or hidden dialog is a no-op.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @q(e_2.b.ON_DESTROY)
    public void onDestroy() {
        dismissDialog();
    }
}
