// Stand-in for a type of the event store library that persistence/ copies (not served here).
// resolveName() gives the name the store is kept under: the app's package name.
package persistence;

import android.content.Context;

public final class StoreModule {
    public static String resolveName(Context context) {
        return context.getPackageName();
    }
}
