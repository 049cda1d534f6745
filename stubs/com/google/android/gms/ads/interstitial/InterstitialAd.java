// Stand-in for Google Mobile Ads (not served here, and no ad server to reach): InterstitialAd.
// No interstitial ever loads: load reports a network error, so no instance is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /** Reports the failure later on the main thread, as the SDK reports its load results. */
    public static void load(
            Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The request and ad unit id are ignored, whereas the SDK sends them out.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(2, "Network error: no ad server can be reached.", "com.google.android.gms.ads")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
