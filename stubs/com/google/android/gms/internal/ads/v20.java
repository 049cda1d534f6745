// Stand-in for the Google Mobile Ads SDK (not served here): a binder interface of its ad views.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface v20 extends IInterface {
}
