/*
 * Stand-in for the Google Mobile Ads SDK class of this name (the SDK is not served by any registry
 * here). No ad ever fills: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
