// Stand-in for Google Mobile Ads (not served here, and no ad server to reach): FullScreenContentCallback.
package com.google.android.gms.ads;

/** Told when a full-screen ad shows, fails to show, or is dismissed. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    /**
     * The SDK's callback also has onAdClicked and onAdImpression.
     */
    public void onAdShowedFullScreenContent() {}
}
