/*
 * Preference screen for day settings that sets the action-bar title and shows the chosen start of
 * week in the entry's summary. Both steps run in onCreate, after the preference tree is built from
 * its XML resource.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ixnora.of.couple.moony.R
import app.moon2.WidgetUpdater

class SettingsDayFragment : PreferenceFragmentCompat() {

    private lateinit var updater: WidgetUpdater

    private fun setActionBarTitle() {
        if (activity != null && activity is SettingsActivity) {
            (activity as SettingsActivity).setActionBarTitle(getString(R.string.settings_day))
        }
    }

    /**
     * The summary reads "label: entry", where entry is the display text of the selected option.
     * The cast requires the start-of-week preference to be a ListPreference.
     */
    private fun addSummaryProvider() {
        val preference =
            findPreference<Preference>(getString(R.string.pref_key_day_sign_start_of_week))

        preference?.summaryProvider =
            Preference.SummaryProvider<Preference> { preference ->
                val listPreference = preference as ListPreference
                val entry = listPreference.entry
                requireContext().getString(R.string.pref_summary_start_of_week) + ": $entry"
            }
    }

    /**
     * super.onCreate calls onCreatePreferences, so the start-of-week entry exists by the time
     * addSummaryProvider looks it up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updater = WidgetUpdater(requireContext())
        setActionBarTitle()
        addSummaryProvider()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences_day, rootKey)
    }
}
