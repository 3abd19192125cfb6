/*
 * Holds one fixed resource id constant for the ads module.
 */
package com.quanefen.ads;

public final class AdsResources {
    public static final int resId = 2131099929;
}
