/*
 * Shows a confirm-or-cancel alert for resetting the ads consent. The confirm button calls resetAds
 * on a listener. That listener is either passed to the constructor or, after the fragment is
 * recreated, looked up among the fragments of the same fragment manager.
 */
package ads;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixnora.of.couple.moony.R;

/** Asks whether to reset the ads consent; on yes, tells its listener. */
public final class ResetConsentDialog extends DialogFragment {

  private AdsResetListener listener;

  /** For Android, which recreates the dialog; the listener is then found again. */
  public ResetConsentDialog() {
  }

  public ResetConsentDialog(AdsResetListener listener) {
    this.listener = listener;
  }

  /** The listener; after a recreation, the fragment that showed this one beside it. */
  private AdsResetListener listener() {
    for (Fragment fragment : getParentFragmentManager().getFragments()) {
      // An already known listener is kept. Otherwise the first fragment in the list that
      // implements AdsResetListener is taken.
      if (listener == null && fragment instanceof AdsResetListener) listener = (AdsResetListener) fragment;
    }
    return listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext())
        .setTitle(R.string.reset_consent_title)
        .setMessage(R.string.reset_consent_message)
        .setPositiveButton(R.string.reset_consent_confirm, (dialog, which) -> listener().resetAds())
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
