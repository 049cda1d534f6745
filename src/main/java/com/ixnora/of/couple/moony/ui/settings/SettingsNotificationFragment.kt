/*
 * Builds the notification settings screen: a planner reminder time, a moon-peak reminder time,
 * their tones, and a moon-peak switch reserved for subscribers. Both times are read from
 * AppSettings, shown as HH:mm summaries and changed through a 24-hour TimePickerDialog; a real
 * change is saved, then the matching alarm is rescheduled through AlarmScheduler and notification
 * permission is requested. The subscriber lock is applied again on every resume, so returning from
 * the support screen after subscribing unlocks the switch. Both helpers must be created in
 * onCreate before any listener or picker reads them.
 */
package com.ixnora.of.couple.moony.ui.settings

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.billing.SubscriptionHandler
import app.moon2.AlarmScheduler
import app.moon2.AppSettings
import app.moon2.NotificationHelper
import com.ixnora.of.couple.moony.R
import com.ixnora.of.couple.moony.ui.support.SupportActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
class SettingsNotificationFragment : PreferenceFragmentCompat() {
    private lateinit var notificationUtils: NotificationHelper
    private lateinit var preferenceUtils: AppSettings

    /**
     * Runs on each resume, not only once, so the lock state and icons follow the current
     * subscription status.
     */
    override fun onResume() {
        super.onResume()


        handleProChanges()
   }
    /**
     * PreferenceFragmentCompat's super.onCreate calls onCreatePreferences, so the preference tree
     * exists before the lookups below; the helpers must be assigned before addClickListeners reads
     * the saved times.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceUtils = AppSettings(requireContext())
        notificationUtils = NotificationHelper(requireContext())

        setActionBarTitle()

        addClickListeners()
        addSummaryProvider()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_notification_preferences, rootKey)
    }

    /**
     * Fills each time preference's summary with its stored time and makes a tap open the matching
     * picker; returning true marks the click as handled.
     */
    private fun addClickListeners() {
        val plannerNotification = findPreference<Preference>(getString(R.string.planner_notification_key))
        val hour = preferenceUtils.notificationHour
        val minute = preferenceUtils.notificationMinute
        setNotificationTime(
            plannerNotification,
            hour,
            minute
        )
        plannerNotification?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                openPlannerTimePicker(plannerNotification)
                true
            }

        val moonPeakNotification = findPreference<Preference>(getString(R.string.moon_peak_notification_key))
        val moonPeakHour = preferenceUtils.notificationMoonHour
        val moonPeakMinute = preferenceUtils.notificationMoonMinute
        setNotificationTime(
            moonPeakNotification,
            moonPeakHour,
            moonPeakMinute
        )
        moonPeakNotification?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                openMoonTimePicker(moonPeakNotification)
                true
            }
    }

    /**
     * Each tone summary shows the label of the selected entry rather than its stored value.
     */
    private fun addSummaryProvider() {
        val plannerTone = findPreference<ListPreference>(getString(R.string.planner_tone_key))
        plannerTone?.summaryProvider =
            Preference.SummaryProvider<ListPreference> { preference -> preference.entry }

        val moonPeakTone = findPreference<ListPreference>(getString(R.string.moon_peak_tone_key))
        moonPeakTone?.summaryProvider =
            Preference.SummaryProvider<ListPreference> { preference -> preference.entry }
    }

    /**
     * Rebuilds the change listener and lock state each time it runs, creating a new
     * SubscriptionHandler every call.
     */
    private fun handleProChanges() {
        val moonPeakSwitch =
            findPreference<SwitchPreferenceCompat>(getString(R.string.key_guide))
        val moonPeakNotification = findPreference<PreferenceCategory>(
            getString(R.string.moon_peak_category_key)
        )

        val sManager = SubscriptionHandler(requireContext())
        // Without a subscription the change is rejected and the support screen is shown.
        moonPeakSwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                updateMoonAlarm()

                // Returning false keeps the switch from storing the new value.
                if (!sManager.isSubscribed()) {
                    openSupportActivity()
                    return@OnPreferenceChangeListener false
                }

                true
            }

        // Unsubscribed: the switch is forced off and the category shows the locked icon;
        // subscribed: the unlocked icon is shown and the switch's own icon is cleared.
        if (!sManager.isSubscribed()) {
            moonPeakSwitch?.isChecked = false
            moonPeakNotification?.icon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pro_locked_icon
            )
        } else {
            moonPeakNotification?.icon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.pro_unlocked_icon
            )

            moonPeakSwitch?.icon = null
        }
    }

    /**
     * The picker starts at the stored moon-peak time; the callback compares against that starting
     * time, so confirming an unchanged time saves nothing and reschedules nothing.
     */
    private fun openMoonTimePicker(moonPeakNotification: Preference?) {
        val prevHour = preferenceUtils.notificationMoonHour
        val prevMinute = preferenceUtils.notificationMoonMinute
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                if (prevHour != hour || prevMinute != minute) {
                    saveMoonNotificationTime(hour, minute)
                    setNotificationTime(
                        moonPeakNotification, hour, minute
                    )
                }
            },
            prevHour, prevMinute, true
        )
        // Done in the show listener because the dialog's buttons are not available until the
        // dialog is shown.
        timePickerDialog.setOnShowListener { setButtonText(timePickerDialog) }
        timePickerDialog.show()
    }

    /**
     * Same flow as the moon picker, but for the planner time and the daily update alarm.
     */
    private fun openPlannerTimePicker(plannerNotification: Preference?) {
        val prevHour = preferenceUtils.notificationHour
        val prevMinute = preferenceUtils.notificationMinute
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                if (prevHour != hour || prevMinute != minute) {
                    savePlannerNotificationTime(hour, minute)
                    setNotificationTime(
                        plannerNotification, hour, minute
                    )
                }
            },
            prevHour, prevMinute, true
        )
        timePickerDialog.setOnShowListener { setButtonText(timePickerDialog) }
        timePickerDialog.show()
    }

    private fun openSupportActivity() {
        startActivity(
            Intent(
                requireContext(),
                SupportActivity::class.java
            )
        )
    }

    /**
     * Saves first, so the rescheduling that follows works from the new time.
     */
    private fun saveMoonNotificationTime(hour: Int, minute: Int) {
        preferenceUtils.saveMoonNotificationTime(hour, minute)
        updateMoonAlarm()
    }

    private fun savePlannerNotificationTime(hour: Int, minute: Int) {
        preferenceUtils.saveNotificationTime(hour, minute)
        updatePlannerAlarm()
    }

    private fun setActionBarTitle() {
        // Sets the title only when hosted by a SettingsActivity; any other host leaves the title
        // as it is.
        if (activity != null && activity is SettingsActivity) {
            (activity as SettingsActivity).setActionBarTitle(
                getString(R.string.settings_notification)
            )
        }
    }

    /**
     * Replaces only the negative button's label with the app's cancel string; the positive button
     * is left unchanged.
     */
    private fun setButtonText(dialog: TimePickerDialog) {
        val cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        cancelButton?.text = getString(R.string.cancel)
    }

    private fun setNotificationTime(
        notification: Preference?,
        hour: Int,
        minute: Int
    ) {
        // Pads both parts to two digits, e.g. hour 7 and minute 5 become "07:05".
        notification?.summary = String.format("%02d:%02d", hour, minute)
    }

    /**
     * Runs on the main thread: the moon-peak alarms are rescheduled first, then notification
     * permission is requested through the current activity, which may be null.
     */
    private fun updateMoonAlarm() {
        CoroutineScope(Dispatchers.Main).launch {
            AlarmScheduler.scheduleMoonPeaks(
                requireContext()
            )
            notificationUtils.requestNotificationPermission(activity)
        }
    }

    /**
     * Same sequence as updateMoonAlarm, but it reschedules the daily planner update.
     */
    private fun updatePlannerAlarm() {
        CoroutineScope(Dispatchers.Main).launch {
            AlarmScheduler.scheduleDailyUpdate(
                requireContext()
            )
            notificationUtils.requestNotificationPermission(activity)
        }
    }
}
