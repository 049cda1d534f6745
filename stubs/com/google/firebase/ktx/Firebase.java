// Stand-in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase): Firebase is not
// served here. Only what the app calls.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
