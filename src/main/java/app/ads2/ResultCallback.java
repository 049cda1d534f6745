/*
 * Callback receiving a y10 response together with an error message string.
 */
package app.ads2;

import com.google.android.gms.internal.ads.y10;

public interface ResultCallback {
    void onResult(y10 response, String errorMessage);
}
