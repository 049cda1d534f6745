/*
 * Robolectric tests that start the main screen, open the settings from its menu and click root
 * entries to reach the sub-screens. Each test checks that a screen writes the preference keys that
 * AppSettings and ThemeManager read back. Shared helpers build SettingsActivity from the intent
 * the app started, check and consume started intents, and find the fragment shown in
 * android.R.id.content, which changes as entries are clicked and the back stack is popped.
 * Database checks read Room on an executor and poll with waitFor while idling the main looper.
 * tearDown stops Koin and resets the default night mode, which the theme test sets for the whole
 * process.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.DataViewModel;
import app.moon2.AppSettings;
import app.moon2.CalendarStyle;
import app.moon2.ThemeManager;

import chooser.TaskChooserListEntry;

import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.chooser.ChooserSettingsActivity;
import com.ixnora.of.couple.moony.ui.settings.SettingsActivity;
import com.ixnora.of.couple.moony.ui.settings.SettingsAdmobFragment;
import com.ixnora.of.couple.moony.ui.settings.SettingsDayFragment;
import com.ixnora.of.couple.moony.ui.settings.SettingsDebugFragment;
import com.ixnora.of.couple.moony.ui.settings.SettingsGeneralFragment;
import com.ixnora.of.couple.moony.ui.settings.SettingsNotificationFragment;
import com.ixnora.of.couple.moony.ui.settings.SettingsPlannerFragment;
import com.ixnora.of.couple.moony.ui.settings.SettingsThemeFragment;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings opened from the day tab's menu as the app opens them, and the hide-tasks chooser opened from them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    /**
     * Reads back the stored values the screens write.
     */
    private AppSettings settings;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        app = RuntimeEnvironment.getApplication();
        settings = new AppSettings(app);
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts the app and opens the settings from the day tab's menu, with the intent the tab builds. */
    static ActivityController<SettingsActivity> openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The action_mail item starts SettingsActivity. started checks this and returns the
        // intent, so the activity is built as the tab built it.
        shadowOf(main).clickMenuItem(R.id.action_mail);
        // setup runs create, start and resume, so the root fragment is attached when this returns.
        return Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup();
    }

    /** The next activity started, checked to be of this class. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the root screen's entry and returns the fragment it opened. */
    static PreferenceFragmentCompat open(SettingsActivity activity, String key) {
        // Only works from a root screen. The cast fails if the current fragment is not a
        // PreferenceFragmentCompat.
        PreferenceFragmentCompat root = (PreferenceFragmentCompat) current(activity);
        Preference entry = root.findPreference(key);
        assertNotNull(key, entry);
        entry.performClick();
        // The click starts the fragment swap, and idling commits it, so current returns the new
        // sub-screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) current(activity);
    }

    private static Fragment current(SettingsActivity activity) {
        // The settings fragments are placed in the activity's content view, so the fragment found
        // there is the visible screen.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A ListPreference changed as its dialog does it: the listener first, then the value. */
    private static void choose(ListPreference preference, String value) {
        // The value is stored only when the listener accepts it, as the dialog does. A listener
        // that returns false leaves the old value in place.
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }

    @Test
    public void rootScreenOpensEverySubScreen() {
        SettingsActivity activity = openSettings().get();
        assertTrue(current(activity) instanceof SettingsActivity.SettingsFragment);
        // Each row holds an entry key, the expected fragment class, and a key resource that must
        // exist on that screen. A 0 skips the key check, as for the debug screen.
        Object[][] screens = {
                {"screen_theme", SettingsThemeFragment.class, R.string.key_design_style},
                {"screen_general", SettingsGeneralFragment.class, R.string.key_default_filter},
                {"screen_planner", SettingsPlannerFragment.class, R.string.planner_previous_key},
                {"screen_notification", SettingsNotificationFragment.class, R.string.key_guide},
                {"screen_day", SettingsDayFragment.class, R.string.pref_key_day_sign_start_of_week},
                {"screen_admob", SettingsAdmobFragment.class, R.string.pref_key_admob_personal},
                {"screen_debug", SettingsDebugFragment.class, 0},
        };
        for (Object[] screen : screens) {
            PreferenceFragmentCompat fragment = open(activity, (String) screen[0]);
            assertEquals(screen[1], fragment.getClass());
            if ((int) screen[2] != 0) {
                assertNotNull(fragment.findPreference(app.getString((int) screen[2])));
            }
            // Pops back to the root before the next entry is looked up, because open searches the
            // current screen.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        assertTrue(current(activity) instanceof SettingsActivity.SettingsFragment);
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void settingsUseTheAppLanguageOverAnUnsupportedSystemOne() {
        // French is none of the app's languages: LocaleUtils picks English, framework texts included.
        assertEquals("Cancel", openSettings().get().getString(android.R.string.cancel));
    }

    @Test
    public void themeScreenWritesTheKeysItsReadersUse() {
        SettingsActivity activity = openSettings().get();
        PreferenceFragmentCompat theme = open(activity, "screen_theme");

        // The theme list is stored under the key named key_language_tag. Choosing theme_dark
        // changes the night mode at once, and ThemeManager reads the same value.
        choose(theme.findPreference(app.getString(R.string.key_language_tag)), app.getString(R.string.theme_dark));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, new ThemeManager(app).currentThemeMode());

        // The simple design has no signs: the switch is turned off for it.
        choose(theme.findPreference(app.getString(R.string.key_design_style)), "1");
        assertEquals(CalendarStyle.Simple, settings.getDesignStyle());
        SwitchPreferenceCompat signs = theme.findPreference(app.getString(R.string.key_signs_enabled));
        assertFalse(signs.isEnabled());
        choose(theme.findPreference(app.getString(R.string.key_design_style)), "0");
        assertTrue(signs.isEnabled());
        // The switch starts on, so one click stores false.
        signs.performClick();
        assertFalse(settings.isSignsEnabled());
    }

    @Test
    public void moonSwitchSendsNonSubscriberToSupportAndStaysOff() {
        // On before any screen has run.
        assertTrue(settings.isMoonNotificationEnabled());
        SettingsActivity activity = openSettings().get();
        PreferenceFragmentCompat notifications = open(activity, "screen_notification");
        SwitchPreferenceCompat moon = notifications.findPreference(app.getString(R.string.key_guide));
        // Without a subscription the screen turns the moon notice off, where AlarmScheduler reads it.
        assertFalse(moon.isChecked());
        assertFalse(settings.isMoonNotificationEnabled());

        moon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // started asserts that the next activity is SupportActivity and consumes it.
        started(activity, SupportActivity.class);
        assertFalse(moon.isChecked());
        assertFalse(settings.isMoonNotificationEnabled());
    }

    @Test
    public void categoryDialogsWriteChosenAndSortedCategories() {
        SettingsActivity activity = openSettings().get();
        PreferenceFragmentCompat general = open(activity, "screen_general");
        // The view model from Koin supplies the categories in the order the dialogs list them.
        // More than two are needed so that unticking one and sorting all of them are meaningful.
        List<Category> categories = ((DataViewModel) KoinJavaComponent.get(DataViewModel.class)).getCategories();
        assertTrue(categories.size() > 2);

        // Choose: everything starts chosen ("init"); unticking the first leaves the others.
        general.findPreference(app.getString(R.string.pref_key_category_choose)).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView list = choose.findViewById(R.id.dialog_list);
        // Builds row 0 through the adapter and clicks it, which unticks the first category.
        list.getAdapter().getView(0, null, list).performClick();
        choose.findViewById(R.id.positive_button).performClick();
        Set<String> expected = new HashSet<>();
        for (Category category : categories.subList(1, categories.size())) {
            expected.add(category.getId());
        }
        // Stored as comma-separated ids. They are compared as sets because the order of the chosen
        // list is not checked here.
        assertEquals(expected, new HashSet<>(Arrays.asList(settings.getCategoriesNew().split(","))));

        // Sort: categories take their place in the order they are tapped; Done waits for all.
        general.findPreference(app.getString(R.string.pref_key_category_sort)).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ListView sortList = sort.findViewById(R.id.lv_settings_categories_dialog);
        View done = sort.findViewById(R.id.btn_categories_dialog_ok);
        List<String> tapped = new ArrayList<>();
        // Taps from last to first, so the expected order is the reverse of the list and must come
        // from the taps themselves. Done stays disabled until every category has been tapped.
        for (int i = categories.size() - 1; i >= 0; i--) {
            assertFalse(done.isEnabled());
            sortList.performItemClick(null, i, i);
            sortList.performItemClick(null, i, i); // a second tap on the same category changes nothing
            tapped.add(((Category) sortList.getAdapter().getItem(i)).getId());
        }
        assertTrue(done.isEnabled());
        done.performClick();
        // With four categories, the taps go to positions 3, 2, 1, 0, and the stored string lists
        // their ids in that order.
        assertEquals(String.join(",", tapped), settings.getCategoriesSort());
    }

    @Test
    public void resetConsentDialogOutlivesARecreationAndResetsTheConsent() {
        ActivityController<SettingsActivity> controller = openSettings();
        SharedPreferences consent = app.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
        assertTrue(consent.getBoolean("consent_obtained", false)); // gathered as the app opened
        PreferenceFragmentCompat ads = open(controller.get(), "screen_admob");
        // Clicking the personal-ads entry shows the dialog fragment tagged reset_consent_dialog.
        ads.findPreference(app.getString(R.string.pref_key_admob_personal)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate(); // as turning the phone or a night-mode change does
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by tag in the recreated activity, so it was restored with the
        // activity and not shown again by the test.
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("reset_consent_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes the key entirely, not merely setting it to false.
        assertFalse(consent.contains("consent_obtained"));
    }

    @Test
    public void chooserSettingsHidesATaskAndShowsItAgain() {
        SettingsActivity settingsActivity = openSettings().get();
        open(settingsActivity, "screen_general").findPreference(app.getString(R.string.pref_key_chooser_settings)).performClick();
        // Built from the intent the general screen started.
        ActivityController<ChooserSettingsActivity> controller = Robolectric.buildActivity(ChooserSettingsActivity.class,
                started(settingsActivity, ChooserSettingsActivity.class)).setup();
        ChooserSettingsActivity activity = controller.get();
        MoonyDatabase database = KoinJavaComponent.get(MoonyDatabase.class);
        RecyclerView list = activity.findViewById(R.id.edit_list_recycler);
        // The list is filled asynchronously from the database, so the test waits for rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        TaskChooserListEntry entry = firstTask(list);
        Task task = entry.getTask();
        assertFalse(entry.isChecked());
        // onTaskSelected toggles hiding. This first call adds an Ignored row for the task, and the
        // call below removes it.
        activity.onTaskSelected(entry);
        // Waits until the write made on the background dispatcher can be seen in the table.
        waitFor(() -> ignored(database).contains(new Ignored(task.getId())));
        // The list is rebuilt from the table: the task's row is ticked.
        waitFor(() -> firstTask(list).isChecked());
        // The day lists leave the hidden task out.
        DataViewModel data = KoinJavaComponent.get(DataViewModel.class);
        // Passing the ignored rows makes getCategories drop the hidden task from every category.
        for (Category category : data.getCategories(ignored(database))) {
            for (Task other : category.getTasks()) {
                assertFalse(other.getId().equals(task.getId()));
            }
        }

        // The entry is read again from the rebuilt list, where the same task now comes first and
        // is ticked. Selecting it shows the task again.
        activity.onTaskSelected(firstTask(list));
        waitFor(() -> ignored(database).isEmpty());
        // Runs the chooser's lifecycle through to destroy before tearDown stops Koin.
        controller.pause().stop().destroy();
    }

    private static TaskChooserListEntry firstTask(RecyclerView list) {
        // The unchecked cast assumes the adapter is a ListAdapter of chooser entries.
        // getCurrentList returns the list it was last given.
        @SuppressWarnings("unchecked")
        List<TaskChooserListEntry> entries = ((ListAdapter<TaskChooserListEntry, ?>) list.getAdapter()).getCurrentList();
        for (TaskChooserListEntry entry : entries) {
            // Rows without a task are passed over, so the first row that holds a task is returned.
            if (entry.getTask() != null) {
                return entry;
            }
        }
        throw new AssertionError("no task rows");
    }

    /** The ignored table, read off the main thread as Room requires. */
    private static List<Ignored> ignored(MoonyDatabase database) {
        try {
            // Uses a new single-thread executor on each call. get blocks until the query returns,
            // and any failure it reports is turned into an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> database.ignoredDao().getAllSync()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Room writes on Dispatchers.IO and its flow answers on the main looper: wait for both. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline, measured with the wall clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling each round delivers the flow's updates on the main looper, and sleeping gives
            // the IO thread time to write.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
