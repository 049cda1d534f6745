/*
 * Hosts the app's preference screens, with SettingsFragment as the root placed directly in the
 * content area. The caller may pass a HighlightStyle name as "highlight"; the root fragment reads
 * it from the activity and puts a bell icon on the matching sub-screen entry. Sub-screen fragments
 * set their own action-bar title through setActionBarTitle when they are created, and the root
 * restores its title on each resume.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.billing.SubscriptionHandler
import app.planner.HighlightStyle
import com.ixnora.of.couple.moony.R
import app.moon2.LocaleUtils

class SettingsActivity : AppCompatActivity() {
    /**
     * Parsed from the "highlight" extra in onCreate; null when the extra is absent, in which case
     * no entry gets a bell icon.
     */
    var highlight: HighlightStyle? = null

    /**
     * Enables the up arrow on both the platform and the support action bar, whichever one is
     * present.
     */
    @SuppressLint("AppCompatMethod")
    private fun initBackButton() {
        if (actionBar != null) {
            actionBar?.setHomeButtonEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setHomeButtonEnabled(true)
        }
        if (actionBar != null) {
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    public override fun attachBaseContext(base: Context) {
        // Apply the custom locale
        val locale = LocaleUtils(null, null, 3, null).getLocale()
        val config = base.resources.configuration
        config.setLocale(locale)


        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        initBackButton()

        // valueOf needs the exact constant name; any other string throws IllegalArgumentException.
        val highlightString = intent.getStringExtra("highlight")
        if (highlightString != null) {
            highlight = HighlightStyle.valueOf(highlightString)
        }

        // Set the fragment to SettingsFragment
        if (savedInstanceState == null) {
            // Runs only on a first start. After recreation, the fragment manager restores the
            // existing fragment, and replacing it here would discard that restored state.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }

    }

    /**
     * Treats every menu item, not only the up arrow, as a back press, which pops a sub-screen or
     * leaves the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Icon or Color marks the theme screen, TaskFilter marks the general screen and
         * PlannerPrevious marks the planner screen; since highlight holds one value, at most one
         * entry gets the bell.
         */
        private fun highlightPreferences() {
            if (shouldHighlightTheme()) {
                findPreference<Preference>("screen_theme")?.setIcon(R.mipmap.ic_bell)
            }
            if (shouldHighlightGeneral()) {
                findPreference<Preference>("screen_general")?.setIcon(R.mipmap.ic_bell)
            }
            if (shouldHighlightPlanner()) {
                findPreference<Preference>("screen_planner")?.setIcon(R.mipmap.ic_bell)
            }
        }

        private fun activateDebugPreference() {
        }


        private fun setActionBarTitle() {
            if (activity != null && activity is SettingsActivity) {
                (activity as SettingsActivity).setActionBarTitle(getString(R.string.title_section6))
            }
        }

        private fun setAdmobVisibility() {
            val context = requireContext()
            val handler = SubscriptionHandler(context)

            // Hides the ad settings entry while the user has a subscription; this is checked in
            // onResume, so it is rechecked whenever the screen comes back.
            findPreference<Preference>("screen_admob")?.isVisible = !handler.isSubscribed()
        }

        private fun shouldHighlightGeneral(): Boolean {
            val highlight = (activity as SettingsActivity).highlight
            return highlight == HighlightStyle.TaskFilter
        }

        private fun shouldHighlightPlanner(): Boolean {
            val highlight = (activity as SettingsActivity).highlight
            return highlight == HighlightStyle.PlannerPrevious
        }

        private fun shouldHighlightTheme(): Boolean {
            val highlight = (activity as SettingsActivity).highlight
            return (highlight == HighlightStyle.Icon || highlight == HighlightStyle.Color)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            activateDebugPreference()
            highlightPreferences()
        }

        /**
         * Runs on every return from a sub-screen, so the title that sub-screen set is replaced
         * with the root title.
         */
        override fun onResume() {
            super.onResume()

            setActionBarTitle()
            setAdmobVisibility()
        }
    }

}
