// Stand-in for Firebase (not served here, and no Firebase project to report to): the Firebase
// object that the Kotlin extensions (Firebase.crashlytics) hang on.
package com.google.firebase.ktx;

public final class Firebase {

    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {}
}
