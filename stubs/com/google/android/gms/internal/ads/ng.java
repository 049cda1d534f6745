// Stand-in for the Google Mobile Ads SDK (not served here): a volley network response. The
// stand-in network never produces one.
package com.google.android.gms.internal.ads;

public class ng {
}
