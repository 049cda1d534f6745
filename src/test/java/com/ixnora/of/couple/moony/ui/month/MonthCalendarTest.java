/*
 * Robolectric tests of the month calendar that MainActivity's calendar menu item starts for a
 * result. Each test builds MainActivity in setUp and opens MonthActivity through open(), which
 * also keeps the launching intent in opened. The tests then find day cells by their content
 * description once the month's days arrive from a background load. A tap on a cell, or on the
 * sheet a long press shows, must finish MonthActivity with RESULT_OK and the picked day in the
 * month_clicked_day extra. One test hands that result back to MainActivity and checks that the
 * next opening starts on the picked month.
 */
package com.ixnora.of.couple.moony.ui.month;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.moon2.DateUtils;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.StartAppTest;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.ui.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The month calendar opened from the day tab: which month it shows, and the day a tap returns. */
@RunWith(RobolectricTestRunner.class)
public class MonthCalendarTest {

    /**
     * Built anew for every test in setUp; open() clicks its menu item and reads the activities it
     * started.
     */
    private MainActivity main;
    /**
     * The intent of the last open() call, kept so the calendar's result can be handed back to main
     * through receiveResult.
     */
    private Intent opened;

    @Before
    public void setUp() {
        // Koin modules must be in place before MainActivity is built; tearDown stops Koin so the
        // next test can load them again.
        StartAppTest.loadModules();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever MainActivity posted during setup before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** As the day tab's calendar menu item opens it. */
    private ActivityController<MonthActivity> open() {
        shadowOf(main).clickMenuItem(R.id.action_calendar);
        // Only activities started for a result appear here, so this also checks that the calendar
        // is launched for a result.
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MonthActivity.class.getName(), opened.getComponent().getClassName());
        // The calendar is built from the very intent main sent, so it sees the same extras it
        // would in the app.
        return Robolectric.buildActivity(MonthActivity.class, opened).setup();
    }

    /**
     * The day is set after the month moves, so a short target month does no harm: from the 31st,
     * three months on and then day 10 gives the 10th of that month. The time of day stays as now.
     */
    private static Date monthsFromNow(int months, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar.getTime();
    }

    /** The cell of that day, once the month's days have loaded (on a background thread). */
    private static View cell(MonthActivity activity, Date day) throws InterruptedException {
        // Cells are matched on their content description, which must follow this
        // day.month-name.year pattern in the default locale.
        String label = new SimpleDateFormat("dd.MMMM.yyyy", Locale.getDefault()).format(day);
        View cell = null;
        // Polls up to 200 times, about 4 seconds in all: the real sleep lets the background load
        // finish, and idling the main looper lets its results get bound.
        for (int i = 0; i < 200 && cell == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            cell = findDayCell(activity.findViewById(R.id.view_pager), label);
        }
        assertNotNull("no cell for " + label, cell);
        // The described view sits inside the cell; its parent takes clicks and holds the today
        // outline, and that parent's parent is the days RecyclerView.
        return (View) cell.getParent();
    }

    private static void assertReturned(MonthActivity activity, Date day) {
        ShadowActivity shadow = shadowOf(activity);
        // The calendar must have finished itself after the pick, not only set a result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A missing extra gives 0, the epoch, which fails the comparison below.
        long picked = shadow.getResultIntent().getLongExtra("month_clicked_day", 0);
        // Only year, month and day are compared, so the time of day stored in the extra does not
        // matter.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(day), new SimpleDateFormat("yyyyMMdd").format(new Date(picked)));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void mainScreenAndCalendarUseTheAppLanguageOverAnUnsupportedSystemOne() {
        // French is none of the app's languages: LocaleUtils picks English, framework texts included.
        assertEquals("Cancel", main.getString(android.R.string.cancel));
        assertEquals("Cancel", open().get().getString(android.R.string.cancel));
    }

    @Test
    public void opensOnTheDayTabsMonthATapReturnsTheDayAndTheMenuGoesBackToThisMonth() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());   // the clock DateUtils.isToday reads
        MonthActivity activity = open().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 12 holds the current month, and page 15 is three months on, so a page's index is 12
        // plus its offset in months.
        assertEquals(12, pager.getCurrentItem());

        // Today's cell alone has the today outline, also when its view is bound to another day;
        // the legend, bound again, lists each sign once.
        RecyclerView days = (RecyclerView) cell(activity, new Date()).getParent();
        RecyclerView.Adapter adapter = days.getAdapter();
        RecyclerView.ViewHolder today = days.findContainingViewHolder(cell(activity, new Date()));
        assertNotNull(today.itemView.getBackground());
        // Rebinds the today holder to a neighbouring position other than its own (2 or 1), which
        // must clear the outline left from today.
        adapter.bindViewHolder(today, today.getBindingAdapterPosition() == 1 ? 2 : 1);
        assertNull(today.itemView.getBackground());
        // The last item is the legend; binding it twice by hand checks that a rebind replaces the
        // signs rather than adding to them, 12 children either way.
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder legend = adapter.createViewHolder(days, adapter.getItemViewType(last));
        adapter.bindViewHolder(legend, last);
        adapter.bindViewHolder(legend, last);
        assertEquals(12, ((ViewGroup) legend.itemView.findViewById(R.id.flex_layout)).getChildCount());

        // Three months on, the 10th: the day tab turns to it. The months left behind stop loading.
        int observers = ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();
        Date target = monthsFromNow(3, 10);
        pager.setCurrentItem(15, false);
        assertEquals(observers, ((LifecycleRegistry) activity.getLifecycle()).getObserverCount());
        cell(activity, target).performClick();
        assertReturned(activity, target);
        // Hands the calendar's result back to main as the framework would, then idles so the day
        // tab takes in the picked day.
        shadowOf(main).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        activity = open().get();
        pager = activity.findViewById(R.id.view_pager);
        // The reopened calendar starts on the picked month, page 15, titled with the short month
        // name and the year on two lines.
        assertEquals(15, pager.getCurrentItem());
        assertEquals(new SimpleDateFormat("MMM\nyyyy", Locale.getDefault()).format(target),
                pager.getAdapter().getPageTitle(15).toString());

        shadowOf(activity).clickMenuItem(R.id.menu_month);
        assertEquals(12, pager.getCurrentItem());
    }

    @Test
    public void aLongPressShowsTheDaysMoonAndSignAndATapThereReturnsTheDay() throws Exception {
        // The 15th exists in every month, so this target never shifts.
        Date target = monthsFromNow(0, 15);
        ActivityController<MonthActivity> controller = open();
        // A sheet shown while the screen is turned closes.
        cell(controller.get(), target).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreate stands in for a screen turn; the controller then holds a new activity instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));

        MonthActivity activity = controller.get();
        cell(activity, target).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        View view = sheet.requireView();
        // The expected moon phase and sign come straight from the bundled data for the start of
        // that day.
        DayInformation info = new DataDaoImpl(activity).fetchDayInformation(DateUtils.startOfDayCalendar(target).getTime());
        // The title ends with the medium date, the subtitle starts with the long phase text found
        // by the name phase_long_ plus the phase, and the action text starts with the sign's
        // string, found by the sign's id.
        assertTrue(((TextView) view.findViewById(R.id.header_title)).getText().toString()
                .endsWith(DateFormat.getDateInstance(DateFormat.MEDIUM).format(target)));
        assertTrue(((TextView) view.findViewById(R.id.header_subtitle)).getText().toString()
                .startsWith(activity.getString(activity.getResources().getIdentifier("phase_long_" + info.getPhase(), "string", activity.getPackageName()))));
        assertTrue(((TextView) view.findViewById(R.id.header_action)).getText().toString()
                .startsWith(activity.getString(activity.getResources().getIdentifier(info.getSign().getId(), "string", activity.getPackageName()))));

        // A tap on the sheet's view returns the day, just as a tap on the cell does.
        view.performClick();
        assertReturned(activity, target);
    }

    /**
     * Depth-first search for the first view whose content description equals label; String.valueOf
     * turns a missing description into the text null, which no date label matches.
     */
    private static View findDayCell(View view, String label) {
        if (label.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findDayCell(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
