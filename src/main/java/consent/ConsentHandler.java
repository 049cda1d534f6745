/*
 * Starts the ads consent flow on demand: each showConsentForm call builds a new AdsConsent from
 * the stored activity and listener and runs its gather step.
 */
package consent;

import android.app.Activity;

import ads.AdsConsent;

/** Gathers the ads consent for an activity and tells its listener when ads may load. */
public final class ConsentHandler {

  private final Activity activity;
  private final ConsentListener listener;

  public ConsentHandler(Activity activity, ConsentListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public final void showConsentForm() {
    new AdsConsent(activity, listener).gather();
  }
}
