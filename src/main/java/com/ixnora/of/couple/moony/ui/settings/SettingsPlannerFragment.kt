/*
 * Builds the planner settings screen from its XML and connects three behaviours to it: planner
 * widgets are refreshed when the widget preference changes, custom summaries are shown for the
 * timer and transparency lists, and the previous-period preference gets a highlight layout when
 * the host activity asks for it. All of this is set up once in onCreate. The WidgetUpdater must be
 * created first, because the change listener uses it.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.moon2.WidgetUpdater
import app.planner.HighlightStyle
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider

@Suppress("unused")
class SettingsPlannerFragment : PreferenceFragmentCompat() {
    private lateinit var updater: WidgetUpdater

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_planner_preferences, rootKey)
    }

    /**
     * super.onCreate has already run onCreatePreferences, so findPreference can locate the
     * entries.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updater = WidgetUpdater(requireContext())

        setActionBarTitle()

        addUpdateListeners()
        addSummaryProvider()
        highlightPreferences()
    }

    private fun addSummaryProvider() {
        val timer = findPreference<ListPreference>(getString(R.string.timer_key))

        // Combines the localized prefix with the selected entry label, giving text such as
        // "<prefix>: <entry>".
        timer?.summaryProvider = Preference.SummaryProvider<ListPreference> { preference ->
            val currentValue = preference.entry
            val prefix = requireContext().getString(R.string.timer_prefix)
            "$prefix: $currentValue"
        }

        val widgetTransparency =
            findPreference<ListPreference>(getString(R.string.widget_transparency_key))

        // The string template turns a missing entry into the text "null" instead of an empty
        // summary.
        widgetTransparency?.summaryProvider =
            Preference.SummaryProvider<ListPreference> { preference ->
                val currentValue = preference.entry
                "$currentValue"
            }
    }

    private fun addUpdateListeners() {
        val compactMode =
            findPreference<Preference>(getString(R.string.planner_widget_key))
        // Returning true lets the change be stored after the widget update is sent.
        compactMode?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                updatePlannerWidget()
                true
            }
    }

    /**
     * Swaps in the highlight layout only when the host asks for it and the preference exists.
     */
    private fun highlightPreferences() {
        if (shouldHighlightPrevious()) {
            val pref = findPreference<Preference>(getString(R.string.planner_previous_key))
            if (pref != null) pref.layoutResource = R.layout.highlight
        }
    }

    private fun setActionBarTitle() {
        if (activity != null && activity is SettingsActivity) {
            (activity as SettingsActivity).setActionBarTitle(
                getString(R.string.settings_planner)
            )
        }
    }

    /**
     * Unlike setActionBarTitle, this casts without a check, so it throws if the fragment is hosted
     * by anything other than a SettingsActivity.
     */
    private fun shouldHighlightPrevious(): Boolean {
        return (activity as SettingsActivity).highlight == HighlightStyle.PlannerPrevious
    }

    /**
     * Sends the update only to PlannerWidgetProvider widgets.
     */
    private fun updatePlannerWidget() {
        updater.sendUpdate(PlannerWidgetProvider::class.java)
    }
}
