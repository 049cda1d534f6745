// Stand-in for the Google Mobile Ads SDK (not served here): fetches a request from Play services'
// asset store. Play services is not reachable here, so a() finds nothing (null).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class m60 {
    private final Context context;

    public m60(Context context) {
        this.context = context;
    }

    public ng a(qg request) {
        return null;
    }
}
