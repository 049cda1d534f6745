// Stand-in for the Google Mobile Ads SDK (not served here): the HTTP stack type of its internal
// volley network (name as the app's minified code spells it). The stand-in makes no requests.
package com.google.android.gms.internal.ads;

public interface zg {
}
