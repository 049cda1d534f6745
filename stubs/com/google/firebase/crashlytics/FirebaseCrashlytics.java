// Stand-in for Firebase Crashlytics: keeps its collection flag and writes logs to the local log
// only, as there is no Crashlytics service here.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i("Crashlytics", message);
        }
    }
}
