/*
 * Records the ads consent as a flag in a private preferences file and reports readiness to an
 * optional listener.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;

import consent.ConsentListener;

/**
 * The user's ads consent, remembered in SharedPreferences. There is no consent service to ask
 * here, so no consent form is required: gathering records the consent as obtained at once and
 * tells the listener. reset() forgets it, so it is gathered anew.
 */
public final class AdsConsent {

  private static final String PREFS = "ads_consent";
  private static final String KEY_OBTAINED = "consent_obtained";

  private final SharedPreferences prefs;
  private final ConsentListener listener;

  public AdsConsent(Activity activity, ConsentListener listener) {
    this.prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    this.listener = listener;
  }

  public final void gather() {
    // The flag is written only the first time, but the listener is told on every call.
    if (!prefs.getBoolean(KEY_OBTAINED, false)) {
      prefs.edit().putBoolean(KEY_OBTAINED, true).apply();
    }
    if (listener != null) {
      listener.onConsentReady();
    }
  }

  public final void reset() {
    // apply() changes the in-memory value at once and writes to disk in the background.
    prefs.edit().remove(KEY_OBTAINED).apply();
  }
}
