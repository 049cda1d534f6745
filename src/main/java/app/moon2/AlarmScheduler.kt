/*
 * Schedules three kinds of broadcast alarms through AlarmManager: a daily widget refresh at
 * midnight, a repeating daily notification, and one-shot alarms before each upcoming moon peak.
 * scheduleAll runs them in that order. Each schedule builds its PendingIntent from a fixed request
 * code and a receiver class. Cancelling only hits an earlier alarm when it is given a matching
 * PendingIntent, so request codes and intents must stay the same between runs.
 */
package app.moon2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.billing.SubscriptionHandler
import com.ixnora.of.couple.moony.data.json.DataDaoImpl
import com.ixnora.of.couple.moony.utils.MoonUpdateReceiver
import com.ixnora.of.couple.moony.utils.UpdateReceiver
import java.util.Calendar
import java.util.Date

object AlarmScheduler {

    /**
     * Moves the date back daysBefore days when that is positive, then sets the time of day. A
     * peak on the 15th with daysBefore 2, hour 9 and minute 0 gives 09:00:10 on the 13th.
     * Milliseconds are kept from date.
     */
    private fun computeAlarmTime(date: Date, settings: AppSettings): Long {
        val cal = Calendar.getInstance()
        cal.time = date
        val hour = settings.notificationMoonHour
        val min = settings.notificationMoonMinute
        val daysBefore = settings.moonNotificationDaysBefore
        when {
            // A zero or negative daysBefore leaves the date as it is, so the alarm falls on the
            // day of the peak.
            daysBefore > 0 -> cal.add(Calendar.DATE, daysBefore * -1)
        }
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, min)
        cal.set(Calendar.SECOND, 10)
        return cal.timeInMillis
    }

    /**
     * Returns today at the chosen hour and minute, with seconds set to 10, or the same time
     * tomorrow if that moment has passed. At 21:00 with 08:30 set, it gives 08:30:10 tomorrow.
     * Milliseconds come from the current clock.
     */
    private fun nextDailyUpdateTime(settings: AppSettings): Long {
        val cal = Calendar.getInstance()
        val today = Date()
        cal.timeInMillis = System.currentTimeMillis()

        val hour = settings.notificationHour
        val min = settings.notificationMinute
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, min)
        cal.set(Calendar.SECOND, 10)

        val scheduled = cal.time
        // today is read just before the calendar, so a time set to the current minute counts as
        // past only once its 10 seconds have gone by.
        if (scheduled < today) {
            cal.add(Calendar.DATE, 1)
        }
        return cal.timeInMillis
    }

    @JvmStatic
    suspend fun scheduleAll(context: Context) {
        scheduleWidgetUpdate(context)
        scheduleDailyUpdate(context)
        scheduleMoonPeaks(context)
    }

    @JvmStatic
    suspend fun scheduleMoonPeaks(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        setMoonAlarms(context, alarmManager)
    }

    @JvmStatic
    suspend fun scheduleDailyUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        setDailyUpdate(context, alarmManager)
    }

    @JvmStatic
    suspend fun scheduleWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        setWidgetUpdate(context, alarmManager)
    }

    /**
     * Each peak gets request code index + 2. One Intent is reused and its moon_type extra is
     * overwritten on each pass. FLAG_UPDATE_CURRENT writes that extra into any existing
     * PendingIntent with the same request code, so each code carries the type of its own peak.
     */
    private fun setMoonAlarms(context: Context, alarmManager: AlarmManager) {
        val settings = AppSettings(context)
        val subHandler = SubscriptionHandler(context)
        // Both the setting and an active subscription are needed. Otherwise the alarm for every
        // listed peak is cancelled.
        val moonEnabled = AppSettings(context).isMoonNotificationEnabled() && subHandler.isSubscribed()
        val intent = Intent(context, MoonUpdateReceiver::class.java)
        val peaks = DataDaoImpl(context).getNextMoonPeaks()
        val moonType = settings.getMoonNotificationType()
        for ((i, peak) in peaks.withIndex()) {
            val type = peak.first
            intent.putExtra("moon_type", type)
            val requestCode = i + 2
            val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            run {
                if (moonEnabled) {
                    // Type 1 drops full-moon peaks and type 2 drops new-moon peaks by cancelling
                    // their alarms. Any other value keeps both kinds.
                    when (moonType) {
                        1 -> if (type == "full") {
                            alarmManager.cancel(pendingIntent)
                            // Leaves only the run block, so the loop goes on with the next peak
                            // without setting this one.
                            return@run
                        }

                        2 -> if (type == "new") {
                            alarmManager.cancel(pendingIntent)
                            return@run
                        }
                    }
                    val alarmTime = computeAlarmTime(peak.second, settings)
                    // A peak whose alarm time has already passed is neither set nor cancelled.
                    if (alarmTime >= Date().time) {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
                    }
                } else alarmManager.cancel(pendingIntent)
            }
        }
    }

    /**
     * Uses request code 0 and an intent without extras. Because cancel gets the same
     * PendingIntent, turning the setting off removes the repeating alarm set earlier.
     */
    private fun setDailyUpdate(context: Context, alarmManager: AlarmManager) {
        val settings = AppSettings(context)
        val dailyEnabled = AppSettings(context).isDailyNotificationEnabled()
        val alarmIntent = Intent(context, UpdateReceiver::class.java)
        val pendingDailyIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        val time = nextDailyUpdateTime(settings)
        val dayMs = AlarmManager.INTERVAL_DAY
        if (dailyEnabled) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, dayMs, pendingDailyIntent)
        } else {
            alarmManager.cancel(pendingDailyIntent)
        }
    }

    /**
     * Set on every call, whatever the settings. The start is midnight at the beginning of today,
     * with seconds and milliseconds from now, so it is usually already past; AlarmManager then
     * fires the alarm soon and repeats it daily from there.
     */
    private fun setWidgetUpdate(context: Context, alarmManager: AlarmManager) {
        val alarmIntent = Intent(context, UpdateReceiver::class.java)
        // Extras play no part in PendingIntent matching. Request code 2, against 0 for the daily
        // alarm, keeps the two UpdateReceiver alarms apart.
        alarmIntent.putExtra("widget_only", true)
        val pendingWidgetIntent = PendingIntent.getBroadcast(context, 2,
            alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY, pendingWidgetIntent)
    }
}
