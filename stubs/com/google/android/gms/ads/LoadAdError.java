// Stand-in for Google Mobile Ads (not served here, and no ad server to reach): LoadAdError.
package com.google.android.gms.ads;

/** Why an ad did not load. The stand-in only ever reports code 2, a network error. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
