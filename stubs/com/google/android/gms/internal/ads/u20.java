// Stand-in for the Google Mobile Ads SDK (not served here): T5() wraps a binder as a v20.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public abstract class u20 {
    public static v20 T5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return () -> binder;
    }
}
