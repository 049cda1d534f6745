// Stand-in for the Google Mobile Ads SDK (not served here): a binder interface of its client
// (listener of app events), under the name the app's minified code gives it.
package x4;

import android.os.IInterface;

public interface a1_2 extends IInterface {
}
