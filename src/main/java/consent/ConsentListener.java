/*
 * A single callback that ConsentHandler hands to AdsConsent along with the activity.
 */
package consent;

/** Told once the ads consent is settled, so ads may load. */
public interface ConsentListener {

  void onConsentReady();
}
