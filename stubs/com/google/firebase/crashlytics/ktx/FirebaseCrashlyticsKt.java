// Stand-in for Firebase Crashlytics (not served here): the Kotlin extension Firebase.crashlytics,
// as Java sees it.
package com.google.firebase.crashlytics.ktx;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;

public final class FirebaseCrashlyticsKt {

    private FirebaseCrashlyticsKt() {}

    public static FirebaseCrashlytics getCrashlytics(Firebase firebase) {
        return FirebaseCrashlytics.getInstance();
    }
}
