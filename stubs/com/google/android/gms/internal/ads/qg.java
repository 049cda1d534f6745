// Stand-in for the Google Mobile Ads SDK (not served here): a volley request; a() is its HTTP
// method (0 = GET), n() its URL.
package com.google.android.gms.internal.ads;

public abstract class qg {
    public abstract int a();

    public abstract String n();
}
