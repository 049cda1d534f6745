/*
 * Robolectric tests that open the print screen from the main screen's menu and pass the
 * subscription gate by buying on the support screen. They then press print and inspect the HTML
 * that PlannerPrinter loads into a WebView. A custom shadow replaces PrintManager.print and
 * records each job's name and media size in a static list. tearDown clears that list together with
 * the test purchases and the Koin container. print reaches the WebView by reflection, polls until
 * HTML has been loaded, then reports the page as finished, after which one job is expected. The
 * page is checked against what DataDaoImpl returns for the same days.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.android.billingclient.api.BillingClient;
import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.icon.IconChooserActivity;
import com.ixnora.of.couple.moony.ui.print.PrintActivity;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Printing from the day tab's menu: the pro gate, then the day view's HTML and the print job. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintTest.RecordingPrintManager.class)
public class PrintTest {

    /** Records the jobs handed to PrintManager (Robolectric has no print spooler). */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static because Robolectric creates the shadow instances itself. Tests read the list
         * directly and tearDown empties it.
         */
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            // Each entry is the job name, a space, then the media size id, for example a name
            // ending in ISO_A4, which the first test matches.
            jobs.add(name + " " + attributes.getMediaSize().getId());
            return null;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        BillingClient.clearTestPurchases();
        RecordingPrintManager.jobs.clear();
    }

    /**
     * Reads a private field by name from the object's own class only. getDeclaredField does not
     * search superclasses, so an inherited field throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The day tab's print item opens the print screen; printing unsubscribed opens the subscribe
     * screen, whose billing finds the purchase; back on the print screen the upgrade panel is gone.
     */
    private PrintActivity openPrintSubscribed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the main screen finish work it posted at start-up, so its menu can be
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.action_print);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PrintActivity> controller = Robolectric.buildActivity(PrintActivity.class, intent).setup();
        PrintActivity activity = controller.get();
        // The upgrade panel shows before the purchase.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_info).getVisibility());

        // Without a subscription, the print button starts the support screen instead of printing.
        activity.findViewById(R.id.print_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());
        SupportTest.buyAndReturn(controller, started, "GPA.42");
        assertEquals(View.GONE, activity.findViewById(R.id.pro_info).getVisibility());
        return activity;
    }

    /** Taps print and returns the page PlannerPrinter loads into its WebView. */
    private String print(PrintActivity activity) throws Exception {
        activity.findViewById(R.id.print_button).performClick();
        // Two reflective steps: the activity's controller field, then that object's webView field.
        // Renaming either field breaks this helper.
        WebView webView = (WebView) field(field(activity, "controller"), "webView");
        ShadowWebView shadow = shadowOf(webView);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // work posted to it can load the page.
        for (int i = 0; i < 100 && shadow.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("nothing rendered", shadow.getLastLoadDataWithBaseURL());
        // The WebView reports the page loaded (as the engine does, for data with no base URL).
        shadow.getWebViewClient().onPageFinished(webView, "about:blank");
        // data is the HTML string that was passed to loadDataWithBaseURL.
        return shadow.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void subscriberPrintsThreeDaysWithTheirTasks() throws Exception {
        PrintActivity activity = openPrintSubscribed();
        // A sign icon set other than the default, picked in the icon chooser: its third, ic_colorful_.
        IconChooserActivity chooser = Robolectric.buildActivity(IconChooserActivity.class).setup().get();
        Spinner signs = chooser.findViewById(R.id.main_spinner_four);
        // An ACTION_DOWN touch at (1, 1) comes before the selection, as a real tap on the spinner
        // would.
        signs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Index 2 is the third entry, the set whose file names start with ic_colorful_, as checked
        // below.
        signs.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.main_primary_button).performClick();
        activity.findViewById(R.id.switch_colors).performClick(); // icons on
        // Day view (the default) from today to the day after tomorrow, through the end date picker.
        Calendar end = Calendar.getInstance();
        // Today plus two days gives three printed days, today included.
        end.add(Calendar.DAY_OF_MONTH, 2);
        activity.findViewById(R.id.print_end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set and then confirmed with the positive button, as a user would. The month
        // is zero-based, as Calendar supplies it.
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String html = print(activity);

        DataDaoImpl dao = new DataDaoImpl(app);
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 3; d++) {
            // Each day's heading uses the FULL date format of the default locale.
            assertTrue(html.contains(DateFormat.getDateInstance(DateFormat.FULL).format(day.getTime())));
            for (Category category : dao.fetchTasks(dao.fetchDayInformation(day.getTime()), new ArrayList<>())) {
                for (Task task : category.getTasks()) {
                    // Headers are escaped before matching because the page holds them
                    // HTML-escaped. A header containing an ampersand would otherwise not be found.
                    assertTrue(task.getHeader(), html.contains(escape(task.getHeader())));
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Splitting on "<h3" gives one more piece than there are occurrences, so three day
        // headings yield four pieces.
        assertEquals(3, html.split("<h3").length - 1);
        // No element may hold the text null, as an unset value written into the page would.
        assertFalse(html.contains(">null<"));
        // Each day's sign image is one of the chosen set, bundled in the app's assets.
        Matcher sign = Pattern.compile("file:///android_asset/svg/([^\"'\\s)]+\\.svg)").matcher(html);
        int images = 0;
        for (; sign.find(); images++) {
            // The path is relative to the working directory, so the test must run from the module
            // directory.
            assertTrue(sign.group(1), sign.group(1).startsWith("ic_colorful_") && new File("src/main/assets/svg/" + sign.group(1)).exists());
        }
        assertEquals(3, images); // one a day
        // The job goes to PrintManager on A4.
        assertEquals(1, RecordingPrintManager.jobs.size());
        // The job name must start with "Moon calendar" and end with the A4 media id, following the
        // format the recorder writes.
        assertTrue(RecordingPrintManager.jobs.get(0), RecordingPrintManager.jobs.get(0).matches("Moon calendar .+ ISO_A4"));
    }

    @Test
    public void favouritesOnlyAndVeryGoodDaysOnly() throws Exception {
        PrintActivity activity = openPrintSubscribed();
        // A task that is very good on one of the seven days printed by default becomes a favourite.
        DataDaoImpl dao = new DataDaoImpl(app);
        Calendar day = Calendar.getInstance();
        Task best = null;
        // Scans at most seven days from today and stops at the first task weighted Best. If there
        // is none, best stays null and getId below throws.
        for (int d = 0; d < 7 && best == null; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            for (Category category : dao.fetchTasks(dao.fetchDayInformation(day.getTime()), new ArrayList<>())) {
                for (Task task : category.getTasks()) {
                    if (best == null && task.getWeight() == Weight.Best) best = task;
                }
            }
        }
        Favorite favorite = new Favorite(best.getId());
        // The insert runs on its own thread because Room rejects queries on the main thread by
        // default. join makes sure the row exists before printing.
        Thread insert = new Thread(() -> KoinJavaComponent.<FavoriteDao>get(FavoriteDao.class).insert(favorite));
        insert.start();
        insert.join();
        ((Spinner) activity.findViewById(R.id.favorite_filter_spinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.category_filter_spinner)).setSelection(3);

        String html = print(activity);

        assertTrue(html.contains(escape(best.getHeader())));
        // Each label is matched between > and <, so it must be an element's whole text. For
        // example, ">Good<" does not match inside ">Very good<".
        assertTrue(html.contains(">Favourites<"));
        assertFalse(html.contains(">Sowing and planting<"));
        assertTrue(html.contains(">Very good<"));
        assertFalse(html.contains(">Good<"));
        assertFalse(html.contains(">Very bad<"));
    }

    private static String escape(String text) {
        // The ampersand is replaced first, so the entities added afterwards are not escaped a
        // second time. For example, "A & B" becomes "A &amp; B".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#x27;");
    }
}
