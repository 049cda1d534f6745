// Stand-in for the Google Mobile Ads SDK (not served here): an ad response handed to callbacks.
package com.google.android.gms.internal.ads;

public class y10 {
}
