// Stand-in for the Google Mobile Ads SDK (not served here): the error its volley network reports.
package com.google.android.gms.internal.ads;

public class zzarn extends Exception {
    public zzarn(String message) {
        super(message);
    }
}
