// Stand-in for the Google Mobile Ads SDK (not served here): its URL-connection HTTP stack, made
// with an optional URL rewriter and socket factory. The stand-in makes no requests.
package com.google.android.gms.internal.ads;

public class nh implements zg {
    private final Object urlRewriter;
    private final Object socketFactory;

    public nh(Object urlRewriter, Object socketFactory) {
        this.urlRewriter = urlRewriter;
        this.socketFactory = socketFactory;
    }
}
