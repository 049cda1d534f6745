// Stand-in for the Google Mobile Ads SDK (not served here): its flag holder. x4 is the pattern of
// ad URLs served from Play services' assets; its default here matches no URL.
package com.google.android.gms.internal.ads;

public final class ux {
    public static final lx x4 = new lx("(?!)");
}
