// Stand-in for Google Play Billing (not served here): its internal logger; i() logs a warning.
// Named as the app's minified code spells it.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class a0_2 {
    public static void i(String tag, String message) {
        Log.w(tag, message);
    }
}
