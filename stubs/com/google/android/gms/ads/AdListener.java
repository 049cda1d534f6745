// Stand-in for Google Mobile Ads (not served here, and no ad server to reach): AdListener.
package com.google.android.gms.ads;

/** Told about a banner's load; the stand-in only ever calls onAdFailedToLoad. */
public abstract class AdListener {

    /**
     * The SDK's AdListener also has onAdLoaded, onAdClicked and others.
     */
    public void onAdFailedToLoad(LoadAdError error) {}
}
