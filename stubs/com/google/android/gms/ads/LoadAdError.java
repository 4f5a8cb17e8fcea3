/*
 * Stand-in for the Google Mobile Ads SDK class of this name (the SDK is not served by any registry
 * here). No ad ever fills: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads;

/**
 * Every load here reports code 3 (no fill): the request was fine but no ad came back.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
