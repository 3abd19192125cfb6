// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): why an ad failed.
package com.google.android.gms.ads;

/**
 * No code or message here, unlike the real AdError.
 */
public class AdError {
}
