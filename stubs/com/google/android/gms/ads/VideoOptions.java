// Stand-in for the Google Mobile Ads SDK (not served here): the video options of a native ad
// request (app/ads2/AdOptions holds one).
package com.google.android.gms.ads;

public final class VideoOptions {
}
