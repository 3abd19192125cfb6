/*
 * Holds a two-entry styleable attribute array and the two index constants into it.
 */
package com.quanefen.ads;

public final class AdsStyleable {
    public static final int firstIndex = 0;
    public static final int secondIndex = 1;
    public static final int[] styleableAttrs = new int[] {2130969242, 2130969243};
}
