// Stand-in for the Google Mobile Ads SDK (not served here): its one-argument function type.
package com.google.android.gms.internal.ads;

public interface tf3 {
    Object apply(Object input);
}
