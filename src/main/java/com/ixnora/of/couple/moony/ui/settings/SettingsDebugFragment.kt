/*
 * Shows the debug preference screen from its XML resource and sets the action-bar title to the
 * fixed text "Debug" when hosted by SettingsActivity.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.ixnora.of.couple.moony.R

class SettingsDebugFragment : PreferenceFragmentCompat() {
    /**
     * The type check skips the title call when the fragment is not attached or is hosted by a
     * different activity.
     */
    private fun setActionBarTitle() {
        if (activity != null && activity is SettingsActivity) {
            (activity as SettingsActivity).setActionBarTitle("Debug")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarTitle()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences_debug, rootKey)
    }
}
