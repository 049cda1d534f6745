/*
 * Writes debug-level messages to Logcat under the tag Ads through one static method.
 */
package app.ads;

import android.util.Log;

/**
 * Debug log of the ads code.
 */
public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
