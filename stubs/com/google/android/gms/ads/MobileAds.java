// Stand-in for Google Mobile Ads (not served here, and no ad server to reach): MobileAds.
// It keeps the global settings; there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Never read back here, while the SDK offers getRequestConfiguration.
     */
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static float appVolume = 1f;

    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** From 0 (muted) to 1 (full volume). */
    public static void setAppVolume(float volume) {
        appVolume = volume;
    }
}
