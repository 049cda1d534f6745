// Stand-in for the Google Mobile Ads SDK (not served here): its volley network over an HTTP stack.
// a() performs a request; here every request fails as with no network, so no ad ever loads.
package com.google.android.gms.internal.ads;

public class ah {
    private final zg httpStack;

    public ah(zg httpStack) {
        this.httpStack = httpStack;
    }

    public ng a(qg request) throws zzarn {
        throw new zzarn("No network connection: " + request.n());
    }
}
