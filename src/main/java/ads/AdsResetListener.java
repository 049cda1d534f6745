/*
 * The callback that ResetConsentDialog calls when its confirm button is pressed.
 */
package ads;

/** Told when the user confirms resetting the ads consent. */
public interface AdsResetListener {

  void resetAds();
}
