// Stand-in for the Google Mobile Ads SDK (not served here): T5() wraps a binder as an a1_2
// (the AIDL stub's asInterface), under the name the app's minified code gives it.
package x4;

import android.os.IBinder;

public abstract class z0_2 {
    public static a1_2 T5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // No local interface is looked up, unlike AIDL's asInterface.
        return () -> binder;
    }
}
