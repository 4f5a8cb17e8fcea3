/*
 * Stand-in for the Google Mobile Ads SDK class of this name (the SDK is not served by any registry
 * here). No ad ever fills: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
