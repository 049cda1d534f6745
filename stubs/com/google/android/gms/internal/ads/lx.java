// Stand-in for the Google Mobile Ads SDK (not served here): one of its server-set flags, with the
// value used when the server has set none (always, here).
package com.google.android.gms.internal.ads;

public class lx {
    public final Object defaultValue;

    public lx(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
