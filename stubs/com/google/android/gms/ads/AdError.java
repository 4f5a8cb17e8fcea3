/*
 * Stand-in for the Google Mobile Ads SDK class of this name (the SDK is not served by any registry
 * here). No ad ever fills: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
