// Stand-in for the Google Mobile Ads SDK (not served here): c() gives the reader of its
// server-set flags; a() reads one. No server is reached, so every flag has its default value.
package x4;

import com.google.android.gms.internal.ads.lx;

public final class y_2 {
    private static final y_2 INSTANCE = new y_2();

    public static y_2 c() {
        return INSTANCE;
    }

    public Object a(lx flag) {
        return flag.defaultValue;
    }
}
