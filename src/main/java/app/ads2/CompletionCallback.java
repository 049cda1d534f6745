/*
 * Single-method callback that receives a y10 response once work completes.
 */
package app.ads2;

import com.google.android.gms.internal.ads.y10;

public interface CompletionCallback {
    void onComplete(y10 response);
}
