/*
 * Robolectric tests that boot the whole app and drive its main screen: a generic launch that
 * prints the view tree and saves a screenshot, the bottom-bar tabs and promo, the month calendar's
 * result, and the rating prompt's counter. The runner builds a fresh App for each test. setUp adds
 * the Koin modules to it, and tearDown clears queued test purchases and stops Koin, so no state
 * crosses tests. tapTab, shownScreen and loadModules are shared with SupportTest and WidgetsTest,
 * and SupportTest lends buyAndReturn back for the purchase path.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.moon2.AppSettings;
import app.moon2.LocaleUtils;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;
import com.ixnora.of.couple.moony.ui.month.MonthActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.about.AboutFragment;
import com.ixnora.of.couple.moony.ui.day.DayFragment;
import com.ixnora.of.couple.moony.ui.moon.MoonInformationFragment;
import com.ixnora.of.couple.moony.ui.planner.PlannerFragment;
import com.ixnora.of.couple.moony.ui.search.SearchFragment;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import dialogs.RatingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as Android does: the Application from the manifest, then the launcher activity, or
 * the activity named by -Dstart.activity=class with -Dstart.extras=key=value,... (numbers are put
 * as long). Prints each visible view (class, id name, text) and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * App.onCreate starts Koin; AppModules.init() loads the modules once per process, and the
     * tests of one run share a process, so each test's new App gets them again here.
     */
    @Before
    public void setUp() {
        loadModules();
    }

    /**
     * Public so SupportTest and WidgetsTest can call it from their own setUp as well.
     */
    public static void loadModules() {
        GlobalContext.INSTANCE.loadKoinModules(java.util.Arrays.asList(di.AppModules.getDatabaseModule(),
                di.AppModules.getRepositoryModule(), di.AppModules.getViewModelModule()), false);
    }

    @After
    public void tearDown() {
        // Purchases queued through addPurchase would otherwise still be found by the next test's
        // billing query, and stopping Koin lets the next test's App start it again.
        BillingClient.clearTestPurchases();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void startsTheAppAndShowsTheScreen() throws Exception {
        // Confirms the runner built the manifest's Application class rather than a default one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        String name = System.getProperty("start.activity", "");
        Intent intent;
        // With no property, the package's launcher activity is opened; otherwise the named class
        // is opened, and it must be an Activity on the test classpath.
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        // An empty property splits into one empty string, which holds no '=' and is skipped. With
        // start.extras=id=42,q=a=b, the key id gets the long 42 and q gets the String a=b, since
        // only the first '=' divides key from value.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                // Only whole integers, optionally negative, become long extras; values such as 3.5
                // or 1e3 stay Strings.
                if (value.matches("-?\\d+")) intent.putExtra(key, Long.parseLong(value));
                else intent.putExtra(key, value);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible. Idling the main looper then
        // runs posted work, so the dump shows the settled screen.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activityClass.getName() + ":");
        print(root, "  ");
        // Both sides are clamped to at least 1 because Bitmap.createBitmap rejects a zero size,
        // which a decor view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or the
        // stream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mainScreenReachesEveryTabAndShowsThePromo() throws Exception {
        // Opened as the planner widget and notification open it: the planner first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("open_fragment", 1);
        // The controller is kept so buyAndReturn can later pause, stop, restart and resume this
        // same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // billing finds no purchase, consent runs, the banner fails to load: the promo shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // open_fragment 1 matches the planner's index in the screens array below.
        assertEquals(PlannerFragment.class, shownScreen(activity).getClass());
        // The search is confined to bottom_frame, the area the end of the test expects hidden
        // after the purchase.
        TextView promo = activity.findViewById(R.id.bottom_frame).findViewById(R.id.button_label);
        // The assertion message is the label's text, so a failure reports what the label held.
        assertTrue(String.valueOf(promo.getText()), promo.getText().toString().contains("Bell"));

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        int[] tabs = {R.id.first_tab, R.id.second_tab, R.id.third_tab, R.id.fourth_tab, R.id.fifth_tab};
        Class<?>[] screens = {DayFragment.class, PlannerFragment.class, SearchFragment.class,
                MoonInformationFragment.class, AboutFragment.class};
        // Guards the arrays: a tab added to the menu without an entry here fails instead of going
        // untested.
        assertEquals(tabs.length, navigation.getMenu().size());
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are tapped in menu order, and each is checked against the fragment at the same
            // index.
            assertEquals(screens[i], tapTab(activity, tabs[i]).getClass());
        }

        // The about tab opens the subscribe screen; a purchase made there ends the promo on return.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.about_carousel)).getChildAt(0);
        // The carousel's first child holds the pages, and the first page is clicked.
        pager.getChildAt(0).performClick();
        // getNextStartedActivity gives the intent the click started. buyAndReturn builds
        // SupportActivity from it and brings this activity back to the front, so the check below
        // sees what the main screen does on return.
        SupportActivity support = SupportTest.buyAndReturn(controller, shadowOf(activity).getNextStartedActivity(), "GPA.19");
        assertEquals("Subscribed", ((TextView) support.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_frame).getVisibility());
    }

    /** Taps a tab of the main screen's bottom bar; returns the screen the tab shows. */
    public static Fragment tapTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        // Idling runs the fragment transactions the selection queued, so shownScreen sees the new
        // destination.
        shadowOf(Looper.getMainLooper()).idle();
        return shownScreen(activity);
    }

    /** The screen the main screen's nav host shows. */
    public static Fragment shownScreen(MainActivity activity) {
        // fragment_container holds the navigation host, and the primary navigation fragment of its
        // child manager is the current destination.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aDayPickedInTheMonthCalendarBringsTheDayTabToIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // clickMenuItem fires the calendar action, which must start MonthActivity for a result.
        shadowOf(activity).clickMenuItem(R.id.action_calendar);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MonthActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.hasExtra("extra_current_day"));

        // 40L keeps the arithmetic in long: 40 x 86,400,000 ms = 3,456,000,000, which is past
        // int's 2,147,483,647. Forty days ahead always lands in a later month than today.
        Date picked = new Date(System.currentTimeMillis() + 40L * 24 * 60 * 60 * 1000);
        // Delivers the result MonthActivity would return, with the picked day as epoch millis
        // under month_clicked_day.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("month_clicked_day", picked.getTime()));
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The selected tab's custom view holds the label. The expected text formats the same date
        // with the best MM dd pattern for the app's locale.
        TextView label = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.day_tab_text);
        Locale locale = new LocaleUtils(null, null, 3, null).getLocale();
        assertEquals(new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MM dd"), locale).format(picked), label.getText().toString());
    }

    /**
     * Schedules the prompt directly and advances the looper one second so any delayed show runs.
     * Returns the first RatingDialog among the activity's fragments, or null if none was added.
     */
    private static RatingDialog ratingDialog(MainActivity activity) {
        activity.scheduleRatingPrompt();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RatingDialog) return (RatingDialog) fragment;
        }
        return null;
    }

    @Test
    public void ratingPromptComesEveryTenthLaunchAndItsAnswersSetTheCounter() {
        // This separate AppSettings sees the values each activity built below writes, so it can
        // set and read the counter between launches.
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setRatingIndex(19);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A launch adds one, so 19 becomes 20, and no prompt appears at 20.
        assertEquals(20, settings.getRatingIndex());
        assertNull(ratingDialog(activity));

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The next launch shows the prompt, and after its center button the counter reads 21.
        RatingDialog dialog = ratingDialog(activity);
        dialog.getDialog().findViewById(R.id.center_button).performClick();
        assertEquals(21, settings.getRatingIndex());

        settings.setRatingIndex(30);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From 30, a launch shows the prompt again, and its left button sets the counter to -1.
        ratingDialog(activity).getDialog().findViewById(R.id.left_button).performClick();
        assertEquals(-1, settings.getRatingIndex());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At -1 a launch neither prompts nor counts, so the index stays -1.
        assertNull(ratingDialog(activity));
        assertEquals(-1, settings.getRatingIndex());
    }

    /**
     * Walks the tree depth first, two spaces deeper per level. A view that is INVISIBLE or GONE is
     * skipped together with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        // Buttons and EditTexts are TextViews, so their text is printed too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            // Ids created at runtime have no resource entry. The lookup then throws
            // Resources.NotFoundException, a RuntimeException, and the raw number is printed
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
