package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.billing.SubscriptionHandler;
import app.moon.MoonDataStore;
import app.moon2.AlarmScheduler;
import app.moon2.AppSettings;
import app.moon2.NotificationHelper;

import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.utils.MoonUpdateReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Issue 14: the alarms AlarmScheduler sets, and what the two receivers post when they fire. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationsAndAlarmsTest {

    private Context context;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        MoonDataStore.INSTANCE.init(context);                 // as App.onCreate
        new NotificationHelper(context).createChannels();     // as MainActivity.onCreate
        MoonyDatabase.Companion.getDatabase(context).clearAllTables();
        alarms = shadowOf(context.getSystemService(AlarmManager.class));
        notifications = context.getSystemService(NotificationManager.class);
    }

    /** As MainActivity.onCreate: AlarmScheduler.scheduleAll. */
    private void scheduleAll() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AlarmScheduler.scheduleAll(context, continuation));
    }

    private static Intent intentOf(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private void put(int key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(key), value).commit();
    }

    @Test
    public void subscriberGetsWidgetDailyAndChosenMoonAlarms() throws Exception {
        new AppSettings(context).saveNotificationTime(7, 30);
        new AppSettings(context).saveMoonNotificationTime(9, 15);
        put(R.string.key_line_spacing, "2");                  // full moons only
        new SubscriptionHandler(context).setSubscribed(true);
        scheduleAll();

        ScheduledAlarm widget = null;
        ScheduledAlarm daily = null;
        List<ScheduledAlarm> moon = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = intentOf(alarm);
            if (intent.getComponent().getClassName().endsWith("MoonUpdateReceiver")) {
                moon.add(alarm);
            } else if (intent.getBooleanExtra("widget_only", false)) {
                widget = alarm;
            } else {
                daily = alarm;
            }
        }
        assertNotNull(widget);
        assertEquals(AlarmManager.INTERVAL_DAY, widget.interval);
        assertEquals(0, at(widget.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertNotNull(daily);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertEquals(7, at(daily.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at(daily.triggerAtTime).get(Calendar.MINUTE));
        assertTrue(daily.triggerAtTime > System.currentTimeMillis());
        // 15 months hold about 15 full moons; new moons are dropped by the setting
        assertTrue(String.valueOf(moon.size()), moon.size() >= 12);
        for (ScheduledAlarm alarm : moon) {
            assertEquals("full", intentOf(alarm).getStringExtra("moon_type"));
            assertEquals(9, at(alarm.triggerAtTime).get(Calendar.HOUR_OF_DAY));
            assertEquals(15, at(alarm.triggerAtTime).get(Calendar.MINUTE));
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        }
    }

    @Test
    public void withoutSubscriptionAndDailyNoticeOnlyTheWidgetAlarmIsSet() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.key_sound), false).commit();
        scheduleAll();
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertTrue(intentOf(scheduled.get(0)).getBooleanExtra("widget_only", false));
    }

    private void fireDailyAlarm() {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (!intentOf(alarm).getBooleanExtra("widget_only", false)) {
                alarms.fireAlarm(alarm);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailyAlarmPostsTodaysGoodPlannedTaskOnce() throws Exception {
        DataDaoImpl dao = new DataDaoImpl(context);
        Task good = null;
        for (Category category : dao.fetchTasks(dao.fetchDayInformation(new Date()), new ArrayList<>())) {
            for (Task task : category.getTasks()) {
                if (good == null && (task.getWeight() == Weight.Good || task.getWeight() == Weight.Best)) {
                    good = task;
                }
            }
        }
        assertNotNull("no good task today", good);
        MoonyDatabase.Companion.getDatabase(context).plannerDao().insert(new Planner(good.getId(), null));
        scheduleAll();

        fireDailyAlarm();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Planer", posted.get(0).getChannelId());
        assertEquals(context.getString(R.string.noti_header), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(good.getHeader()));

        // at most one a day
        notifications.cancelAll();
        fireDailyAlarm();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void moonNoticeOnlyForSubscribers() {
        Intent intent = new Intent(context, MoonUpdateReceiver.class).putExtra("moon_type", "full");
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        new SubscriptionHandler(context).setSubscribed(true);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("moon_notification", posted.get(0).getChannelId());
        assertEquals(context.getString(R.string.noti_moon_title), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(context.getString(R.string.tomorrow)));   // grid_columns 1: a day before
    }
}
