// Stand-in for the Google Mobile Ads SDK (not served here): the file-access policy its cache
// folder is made under; a() gives the default one.
package com.google.android.gms.internal.ads;

public final class xb3 {
    private static final xb3 DEFAULT = new xb3();

    public static xb3 a() {
        return DEFAULT;
    }
}
