// Stand-in for the Google Mobile Ads SDK (not served here): the media of a native ad. No ad loads
// here, so there is never any.
package com.google.android.gms.ads;

public interface MediaContent {
}
