/*
 * Gets a LayoutInflater bound to the given view's context.
 */
package com.quanefen.ads.utils;

import android.view.LayoutInflater;
import android.view.View;

public final class ViewExtensionsKt {
    public static final LayoutInflater layoutInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
