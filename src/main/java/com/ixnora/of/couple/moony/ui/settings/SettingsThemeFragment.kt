/*
 * Theme settings screen that inflates its preferences from a resource and keeps the calendar style
 * list and the signs switch consistent with each other. onCreate builds the settings and widget
 * helpers, then attaches click and change listeners. Style and signs changes push an update to the
 * favorites widget. A night-mode preference is applied immediately. onResume re-reads stored
 * values so the controls match saved settings each time the screen returns.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.moon2.AppSettings
import app.moon2.CalendarStyle
import app.moon2.ThemeManager
import app.moon2.WidgetUpdater
import app.planner.HighlightStyle
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.ui.color.ColorChooserActivity
import com.ixnora.of.couple.moony.ui.icon.IconChooserActivity
import com.ixnora.of.couple.moony.widgets.FavoritesWidgetProvider

class SettingsThemeFragment : PreferenceFragmentCompat() {

    private lateinit var preferenceUtils: AppSettings
    /**
     * Lazy, so requireContext() is only called on first use, when the fragment is already
     * attached.
     */
    private val themeProvider by lazy { ThemeManager(requireContext()) }
    private lateinit var updater: WidgetUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs onCreatePreferences, so every findPreference call below depends on
        // coming after it.
        super.onCreate(savedInstanceState)
        updater = WidgetUpdater(requireContext())
        preferenceUtils = AppSettings(requireContext())
        setActionBarTitle()
        addClickListeners()
        addUpdateListener()
        highlightPreference()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.theme, rootKey)
    }

    private fun addClickListeners() {
        val iconSettings: Preference? = findPreference(getString(R.string.appearanceIcon))
        iconSettings?.setOnPreferenceClickListener {
            openIconSettings()
            true
        }

        val colorSettings: Preference? = findPreference(getString(R.string.accentColor))
        colorSettings?.setOnPreferenceClickListener {
            openColorSettings()
            true
        }
    }

    private fun addUpdateListener() {
        val theme: ListPreference? = findPreference(getString(R.string.key_design_style))
        val signs: SwitchPreferenceCompat? = findPreference(getString(R.string.key_signs_enabled))

        // The new value is compared as a string because the list stores each style's value as
        // text, in the same form onResume writes.
        theme?.setOnPreferenceChangeListener { _, newValue ->
            // The signs option only applies to non-simple styles
            signs?.setEnabled(newValue != CalendarStyle.Simple.value.toString())
            updater.sendUpdate(FavoritesWidgetProvider::class.java)
            if (newValue is Boolean) {
                if (newValue) {
                    signs?.isChecked = false
                }
            }

            // Returning true lets the preference store the new value; false would reject the
            // change.
            true
        }

        signs?.setOnPreferenceChangeListener { _, _ ->
            updater.sendUpdate(FavoritesWidgetProvider::class.java)
            true
        }

        val nightMode: Preference? = findPreference(getString(R.string.key_language_tag))
        // Only String values are passed to resolveThemeMode, whose result becomes the app-wide
        // default night mode. Any other value is ignored but still accepted.
        nightMode?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue is String) {
                AppCompatDelegate.setDefaultNightMode(themeProvider.resolveThemeMode(newValue))
            }
            true
        }
    }

    /**
     * Swaps the icon of the icon or accent-color entry, whichever the host activity's highlight
     * names. Neither changes when it names some other style.
     */
    private fun highlightPreference() {
        if (shouldHighlightIcon()) {
            (findPreference<Preference>(getString(R.string.appearanceIcon)))?.setIcon(R.drawable.ic_delete_forever_accent_24dp)
        }
        if (shouldHighlightColor()) {
            (findPreference<Preference>(getString(R.string.accentColor)))?.setIcon(R.drawable.ic_delete_forever_accent_24dp)
        }
    }

    private fun openColorSettings() {
        startActivity(Intent(requireContext(), ColorChooserActivity::class.java))
    }

    private fun openIconSettings() {
        startActivity(Intent(requireContext(), IconChooserActivity::class.java))
    }

    private fun setActionBarTitle() {
        // The type check is false for a null activity too, so any other host just keeps its
        // current title.
        if (activity != null && activity is SettingsActivity) {
            (activity as SettingsActivity).setActionBarTitle(getString(R.string.settings_theme_dark_light))
        }
    }

    /**
     * Casts without checking, so both highlight checks require the host to be a SettingsActivity.
     */
    private fun shouldHighlightColor(): Boolean {
        return (activity as SettingsActivity).highlight == HighlightStyle.Color
    }

    private fun shouldHighlightIcon(): Boolean {
        return (activity as SettingsActivity).highlight == HighlightStyle.Icon
    }

    override fun onResume() {
        super.onResume()

        val theme = preferenceUtils.designStyle
        val themePreference: ListPreference? = findPreference(getString(R.string.key_design_style))
        themePreference?.value = theme.value.toString()
        val signsPreference: SwitchPreferenceCompat? = findPreference(getString(R.string.key_signs_enabled))
        signsPreference?.isChecked = preferenceUtils.isSignsEnabled
        // Mirrors the change listener: the switch is disabled while the stored style is Simple,
        // but its checked state is still restored.
        signsPreference?.setEnabled(theme != CalendarStyle.Simple)
    }

}
