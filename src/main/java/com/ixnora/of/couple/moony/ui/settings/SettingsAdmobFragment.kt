/*
 * Preference screen for ad settings whose personal-ads entry opens a consent reset dialog. This
 * fragment is passed to the dialog as its AdsResetListener, and resetAds performs the reset
 * through AdsConsent on the hosting activity.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import ads.AdsConsent
import ads.AdsResetListener
import ads.ResetConsentDialog
import com.ixnora.of.couple.moony.R

class SettingsAdmobFragment : PreferenceFragmentCompat(), AdsResetListener {

    private fun setActionBarTitle() {
        if (activity != null && activity is SettingsActivity) {
            (activity as SettingsActivity).setActionBarTitle(getString(R.string.settings_admob))
        }
    }

    private fun addClickListeners() {
        val preference =
            findPreference<Preference>(getString(R.string.pref_key_admob_personal))
        // Returning true marks the click as handled.
        preference?.setOnPreferenceClickListener {
            showResetAdsDialog()
            true
        }
    }

    /**
     * PreferenceFragmentCompat builds the preference tree inside super.onCreate through
     * onCreatePreferences, so the entry looked up by addClickListeners already exists at this
     * point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarTitle()
        addClickListeners()
    }

    private fun showResetAdsDialog() {
        if (activity == null) return
        val fragmentManager = parentFragmentManager
        val dialog = ResetConsentDialog(this@SettingsAdmobFragment)
        dialog.show(fragmentManager.beginTransaction(), "reset_consent_dialog")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences_admob, rootKey)
    }

    override fun resetAds() {
        val ads = AdsConsent(requireActivity(), null)
        ads.reset()
    }
}
