// Stand-in for the Google Mobile Ads SDK's logger (not served here): error() logs a message and
// its exception.
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
