// Stand-in for the Google Mobile Ads SDK (not served here): y() tells whether Google Play services
// of at least the given version is installed and usable.
package b5;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class g_2 {
    public static boolean y(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion) == ConnectionResult.SUCCESS;
    }
}
