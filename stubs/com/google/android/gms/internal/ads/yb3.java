// Stand-in for the Google Mobile Ads SDK (not served here): a() gives the path of a folder under
// a parent folder.
package com.google.android.gms.internal.ads;

import java.io.File;

public final class yb3 {
    public static String a(xb3 policy, File parent, String name) {
        return new File(parent, name).getPath();
    }
}
