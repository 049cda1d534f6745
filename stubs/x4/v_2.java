// Stand-in for the Google Mobile Ads SDK (not served here): b() readies its client utilities;
// the stand-in has nothing to ready.
package x4;

public final class v_2 {
    public static void b() {
    }
}
