/*
 * Robolectric tests that start the main screen, read back the alarms it schedules through the
 * shadow alarm manager, then fire those alarms and inspect the notifications the receivers post.
 * Each test first seeds preferences, subscription state or planner rows, then calls launch. launch
 * waits until the screen's background job has sent its widget broadcast. The tests then sort the
 * alarms by the component of their saved intent and by the widget_only extra. setUp empties the
 * database and loads the modules, and tearDown clears test purchases and stops Koin. daily and
 * fire both use the alarms field, which only open sets, so a test must launch before calling them.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.billing.SubscriptionHandler;
import app.moon2.AppSettings;

import com.android.billingclient.api.BillingClient;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.planner.PlannerFragment;
import com.ixnora.of.couple.moony.utils.MoonUpdateReceiver;
import com.ixnora.of.couple.moony.utils.UpdateReceiver;
import com.ixnora.of.couple.moony.widgets.FavoritesWidgetProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Issue 14: the alarms the main screen sets when it opens, and what the two receivers post when
 * the system fires those alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndAlarmsTest {

    private Context context;
    /**
     * Shadow of the alarm manager of the most recently opened main screen. It is null until open
     * runs and is replaced on each open.
     */
    private ShadowAlarmManager alarms;
    /**
     * The application's notification manager. Its shadow lists what the receivers posted, and
     * cancelAll empties that list between firings.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        context = RuntimeEnvironment.getApplication();
        // Clearing all tables keeps planner rows written by one test out of the next, since the
        // daily notice is built from them.
        MoonyDatabase.Companion.getDatabase(context).clearAllTables();
        notifications = context.getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
        // Stopping the container lets the next setUp start a fresh one with loadModules.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Opens the main screen with this intent. Its onCreate sets the alarms and then updates the
     * widgets off the main thread; this waits for that job's last broadcast (the favourites
     * widget's update), so no alarm of it comes after the test. The alarms are read where the
     * screen set them: its context's alarm manager.
     */
    private MainActivity open(Intent intent) throws InterruptedException {
        // The count taken before the screen opens is the baseline. The loop below waits until it
        // grows, which means the background job has reached its final broadcast.
        int before = favoritesUpdates();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // Ten-second deadline, so the test fails instead of hanging if the job never broadcasts.
        long end = System.currentTimeMillis() + 10_000;
        while (favoritesUpdates() == before) {
            assertTrue("the main screen's alarm job did not end", System.currentTimeMillis() < end);
            // Sleeping gives the background thread time to run. The main looper is idled only
            // once, after the loop.
            Thread.sleep(20);
        }
        // Runs whatever the job posted back to the main thread before any alarm is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int favoritesUpdates() {
        int count = 0;
        // Iterates over a copy, so broadcasts the background thread adds meanwhile don't disturb
        // the loop.
        for (Intent sent : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            // Broadcasts without an explicit component are skipped. Only those addressed to the
            // favourites widget provider are counted.
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(FavoritesWidgetProvider.class.getName())) {
                count++;
            }
        }
        return count;
    }

    private void launch() throws InterruptedException {
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static Intent intentOf(ScheduledAlarm alarm) {
        // The shadow of the PendingIntent returns the Intent it was created with, so alarms can be
        // told apart by component and extras.
        return shadowOf(alarm.operation).getSavedIntent();
    }

    private static Calendar at(long millis) {
        // Uses the default time zone, so hour and minute compare directly with the local times
        // saved in the settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** The daily alarm: UpdateReceiver's, not the one only for the widgets. */
    private ScheduledAlarm daily() {
        // Returns the first match in schedule order. The AssertionError below fails the test when
        // the screen set no such alarm.
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (intentOf(alarm).getComponent().getClassName().equals(UpdateReceiver.class.getName())
                    && !intentOf(alarm).getBooleanExtra("widget_only", false)) {
                return alarm;
            }
        }
        throw new AssertionError("no daily alarm");
    }

    /** Fires the alarm as the system does: its broadcast reaches the receiver it names. */
    private List<Notification> fire(ScheduledAlarm alarm) {
        // fireAlarm delivers the broadcast. Idling the main looper then runs the receiver, so its
        // notification exists before the list is read.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds every notification still showing, not only those from this firing, so
        // callers clear it with cancelAll when they need a fresh count.
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void subscriberGetsWidgetDailyAndChosenMoonAlarmsAndTheMoonNotice() throws Exception {
        // Daily notice at 07:30 and moon notice at 09:15. The assertions below check that the
        // scheduled alarms land on exactly these times.
        new AppSettings(context).saveNotificationTime(7, 30);
        new AppSettings(context).saveMoonNotificationTime(9, 15);
        // The value is committed synchronously, so the screen sees it when it schedules in
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_line_spacing), "2").commit();   // full moons only
        // A subscriber: the app remembers it, and billing reports the purchase again at the start.
        SubscriptionHandler subscription = new SubscriptionHandler(context);
        subscription.setSubscribed(true);
        SupportTest.addPurchase("GPA.14", 0, true);
        // As an earlier scheduling left them, when the first peaks were new moons.
        for (int slot = 2; slot < 4; slot++) {
            // Pending intents for request codes 2 and 3 carry the new-moon type. Every moon alarm
            // is later required to say full, so the screen must not reuse these extras.
            PendingIntent.getBroadcast(context, slot, new Intent(context, MoonUpdateReceiver.class).putExtra("moon_type", "new"), PendingIntent.FLAG_IMMUTABLE);
        }
        launch();
        // The billing check at start-up has kept the remembered subscription on.
        assertTrue(subscription.isSubscribed());

        ScheduledAlarm widget = null;
        ScheduledAlarm daily = null;
        List<ScheduledAlarm> moon = new ArrayList<>();
        // Alarms for the moon receiver are collected first, then a widget_only alarm is singled
        // out, and anything else counts as the daily alarm. A second widget or daily alarm would
        // overwrite the first.
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = intentOf(alarm);
            if (intent.getComponent().getClassName().equals(MoonUpdateReceiver.class.getName())) {
                moon.add(alarm);
            } else if (intent.getBooleanExtra("widget_only", false)) {
                widget = alarm;
            } else {
                daily = alarm;
            }
        }
        assertNotNull(widget);
        assertEquals(AlarmManager.INTERVAL_DAY, widget.interval);
        // The widget refresh repeats daily, starting at local midnight (hour 0).
        assertEquals(0, at(widget.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertNotNull(daily);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertEquals(7, at(daily.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at(daily.triggerAtTime).get(Calendar.MINUTE));
        // The first trigger must lie in the future even when 07:30 has already passed today.
        assertTrue(daily.triggerAtTime > System.currentTimeMillis());
        // 15 months hold about 15 full moons; new moons are dropped by the setting
        assertTrue(String.valueOf(moon.size()), moon.size() >= 12);
        for (ScheduledAlarm alarm : moon) {
            assertEquals("full", intentOf(alarm).getStringExtra("moon_type"));
            assertEquals(9, at(alarm.triggerAtTime).get(Calendar.HOUR_OF_DAY));
            assertEquals(15, at(alarm.triggerAtTime).get(Calendar.MINUTE));
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        }

        // A moon alarm that fires after the subscription ended posts nothing; for a subscriber it does.
        subscription.setSubscribed(false);
        assertTrue(fire(moon.get(0)).isEmpty());
        subscription.setSubscribed(true);
        // A different moon alarm is fired here. Since the first firing posted nothing, exactly one
        // notification is expected.
        List<Notification> posted = fire(moon.get(1));
        assertEquals(1, posted.size());
        assertEquals("moon_notification", posted.get(0).getChannelId());
        assertEquals(context.getString(R.string.noti_moon_title), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(context.getString(R.string.tomorrow)));   // grid_columns 1: a day before
        // Tapping the notice opens the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutSubscriptionAndDailyNoticeOnlyTheWidgetAlarmIsSet() throws Exception {
        // The daily notice is turned off. Without a subscription there are no moon alarms either,
        // which leaves only the widget alarm.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.key_sound), false).commit();
        launch();
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertTrue(intentOf(scheduled.get(0)).getBooleanExtra("widget_only", false));
    }

    @Test
    public void dailyAlarmPostsTodaysGoodPlannedTaskOnceAndItsNoticeOpensThePlanner() throws Exception {
        DataDaoImpl dao = new DataDaoImpl(context);
        Task good = null;
        // Takes the first task weighted Good or Best among today's categories. The test cannot run
        // without one.
        for (Category category : dao.fetchTasks(dao.fetchDayInformation(new Date()), new ArrayList<>())) {
            for (Task task : category.getTasks()) {
                if (good == null && (task.getWeight() == Weight.Good || task.getWeight() == Weight.Best)) {
                    good = task;
                }
            }
        }
        assertNotNull("no good task today", good);
        // Puts that task in the planner, which is what the daily notice reports on.
        MoonyDatabase.Companion.getDatabase(context).plannerDao().insert(new Planner(good.getId(), null));
        launch();

        // daily() looks the alarm up again in the shadow. Firing it once more stands in for the
        // next daily repeat.
        List<Notification> posted = fire(daily());
        assertEquals(1, posted.size());
        assertEquals("Planer", posted.get(0).getChannelId());
        assertEquals(context.getString(R.string.noti_header), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(good.getHeader()));
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();

        // at most one a day: the repeating alarm, fired again, posts nothing
        notifications.cancelAll();
        assertTrue(fire(daily()).isEmpty());

        // The saved intent targets MainActivity with open_fragment 1.
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, opens.getIntExtra("open_fragment", -1));
        // open waits for the widget broadcast again, so the reopened screen's start-up has
        // finished before the shown screen is checked.
        assertEquals(PlannerFragment.class, StartAppTest.shownScreen(open(opens)).getClass());
    }
}
