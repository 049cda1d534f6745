/*
 * Robolectric tests of TaskDetailActivity, opened either from the first task row on today's page
 * of the day tab, which MainActivity opens on, or from a hit in the search tab. Each open helper
 * taps a real row, stores the started intent in started and builds the detail activity from it.
 * Tests then read extras from started and can build the screen again from the same intent. await
 * polls a read while idling the looper, running Room's synchronous DAO calls on a separate thread.
 * The favourite and planner tests check both the database rows from the Koin-provided
 * MoonyDatabase and the card labels.
 */
package com.ixnora.of.couple.moony.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moon2.DateUtils;
import app.moon2.TaskFilter;
import app.planner.CategoryTaskItem;
import app.planner.ItemType;
import app.planner.PlannerAdapter;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.StartAppTest;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.MainActivity;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A task opened from today's page of the day tab or from the search tab: its occasions, the favourite and planner cards, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    /**
     * The id of the task that openFromSearchTab finds by its header.
     */
    private static final String TASK = "sow_leafy";
    /** The status label of each weight, Best to Worst. */
    private static final String[] WEIGHT_LABELS = {"Very good", "Good", "Bad", "Very bad"};
    private Context context;
    private MainActivity main;
    /**
     * Set by tapRow to the last intent that opened the detail screen; the tests read its extras
     * afterwards.
     */
    private Intent started;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        context = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Lays the list out tall enough to hold the row and taps it; returns the activity that opens. */
    private TaskDetailActivity tapRow(RecyclerView list, int row) {
        // An exact height of 40000 px lays the list out far enough that the wanted row has a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity takes the intent out of the shadow's queue, so it is read once
        // here and kept in started.
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get();
    }

    /** The first task on today's page of the day tab, as the main screen opens on it. */
    private TaskDetailActivity openFromDayTab() throws Exception {
        Fragment dayTab = StartAppTest.shownScreen(main);
        // Midnight today in millis, compared with each page's "date" argument so that only today's
        // page is used.
        long today = DateUtils.startOfDayCalendar(new Date()).getTimeInMillis();
        // One-element arrays let the lambda below store its results, since a lambda cannot assign
        // to local variables.
        RecyclerView[] list = new RecyclerView[1];
        int[] row = {-1};
        int found = await(() -> {
            for (Fragment page : dayTab.getChildFragmentManager().getFragments()) {
                if (page.getView() != null && page.requireArguments().getLong("date") == today) {
                    list[0] = page.requireView().findViewById(R.id.fab_item_list);
                    List<CategoryTaskItem> items = ((PlannerAdapter) list[0].getAdapter()).getItems();
                    // Stops at the first Task-type item and skips category rows. row[0] stays -1
                    // until a task is found, and keeps its value across polls.
                    for (int i = 0; i < items.size() && row[0] < 0; i++) {
                        if (items.get(i).getType() == ItemType.Task) row[0] = i;
                    }
                }
            }
            return row[0];
        }, r -> r >= 0, false);
        // await returns its last value even if it never succeeded, so -1 here means no task
        // appeared within 200 tries.
        assertTrue("no task on today's page", found >= 0);
        return tapRow(list[0], found);
    }

    /** The task found by its header in the search tab. */
    private TaskDetailActivity openFromSearchTab() throws Exception {
        View tab = StartAppTest.tapTab(main, R.id.third_tab).requireView();
        RecyclerView list = tab.findViewById(R.id.fab_list_recycler);
        // Waits for the unfiltered list first; typing into an empty list would leave no row to
        // tap.
        await(() -> list.getAdapter().getItemCount(), count -> count > 0, false);
        ((EditText) tab.findViewById(R.id.fab_list_input)).setText(new DataDaoImpl(context).getTaskWithId(TASK).getHeader());
        shadowOf(Looper.getMainLooper()).idle();
        // the category, then the task
        TaskDetailActivity activity = tapRow(list, 1);
        // Confirms that the hit at position 1 is the searched task and not another task sharing
        // the header's words.
        assertEquals(TASK, started.getStringExtra("task_id"));
        return activity;
    }

    /** Reads until done, idling the main looper in between; off the main thread when Room is read there. */
    private static <T> T await(Callable<T> read, java.util.function.Predicate<T> done, boolean background) throws Exception {
        // Up to 200 tries with 20 ms sleeps. The last value is returned even when done never held,
        // so callers must assert on it.
        T value = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // In background mode the read runs on another thread, and get blocks until it ends;
            // Room refuses queries on the main thread by default.
            value = background ? Executors.newSingleThreadExecutor().submit(read).get() : read.call();
            if (done.test(value)) {
                break;
            }
            Thread.sleep(20);
        }
        // A final idle lets observers that react to the read finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }

    private static MoonyDatabase db() {
        return KoinJavaComponent.get(MoonyDatabase.class);
    }

    @Test
    public void showsTheTaskAndItsOccasionsAndATapReturnsTheDay() throws Exception {
        TaskDetailActivity activity = openFromDayTab();
        assertEquals(new DataDaoImpl(context).getTaskWithId(started.getStringExtra("task_id")).getHeader(),
                ((TextView) activity.findViewById(R.id.caption_text)).getText().toString());
        // The weight extra is a Weight name. Its getValue picks the label from WEIGHT_LABELS; for
        // example, value 0 gives "Very good".
        assertEquals(WEIGHT_LABELS[Weight.valueOf(started.getStringExtra("weight")).getValue()],
                ((TextView) activity.findViewById(R.id.status_text)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.item_list);
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 0);
        // measure(0, 0) passes unspecified specs; the layout of 1000 by 10000 then gives position
        // 0 a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping an occasion finishes the screen with RESULT_OK and a positive clicked_day extra
        // for the caller to use.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getLongExtra("clicked_day", 0) > 0);
    }

    @Test
    public void theFilterKeepsOnlyVeryGoodDaysAndIsRememberedUnlessADefaultFilterIsSet() throws Exception {
        TaskDetailActivity activity = openFromSearchTab();
        Spinner spinner = activity.findViewById(R.id.category_spinner);
        RecyclerView list = activity.findViewById(R.id.item_list);
        int all = list.getAdapter().getItemCount();
        // a selection counts only after a touch
        spinner.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(TaskFilter.OnlyVeryGood.getCode());
        shadowOf(Looper.getMainLooper()).idle();
        int best = list.getAdapter().getItemCount();
        assertTrue(best < all);
        // The chosen filter is stored under details_task_filter as its code, which is why a screen
        // rebuilt from the same intent shows the same shorter list.
        assertEquals(TaskFilter.OnlyVeryGood.getCode(), PreferenceManager.getDefaultSharedPreferences(context).getInt("details_task_filter", 0));
        // opened again from the same search hit
        assertEquals(best, ((RecyclerView) Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get()
                .findViewById(R.id.item_list)).getAdapter().getItemCount());

        // commit writes at once, so the next activity already sees default_filter and disables the
        // spinner.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("default_filter", "1").commit();
        assertFalse(((Spinner) Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get()
                .findViewById(R.id.category_spinner)).isEnabled());
    }

    @Test
    public void theFavouriteCardAddsTheTaskToTheFavouritesAndTakesItOutAgain() throws Exception {
        TaskDetailActivity activity = openFromDayTab();
        String task = started.getStringExtra("task_id");
        TextView label = activity.findViewById(R.id.label_text);
        // The label fills in after an asynchronous load, so it is polled until non-empty before
        // the first assertion.
        await(() -> label.getText().toString(), text -> !text.isEmpty(), false);
        assertEquals(context.getString(R.string.label_not_in_favorites), label.getText().toString());

        activity.findViewById(R.id.left_card).performClick();
        // Exactly one Favorite for the opened task is expected; the comparison relies on
        // Favorite's equals.
        List<Favorite> favorites = await(() -> db().favoriteDao().getAllSync(), rows -> !rows.isEmpty(), true);
        assertEquals(Collections.singletonList(new Favorite(task)), favorites);
        await(() -> label.getText().toString(), text -> text.equals(context.getString(R.string.label_in_favorites)), false);
        assertEquals(context.getString(R.string.label_in_favorites), label.getText().toString());

        // A second tap removes the row; the poll runs until the table is empty.
        activity.findViewById(R.id.left_card).performClick();
        assertTrue(await(() -> db().favoriteDao().getAllSync(), List::isEmpty, true).isEmpty());
    }

    @Test
    public void thePlannerCardAddsTheTaskToThePlannerAndTakesItOutAgain() throws Exception {
        TaskDetailActivity activity = openFromDayTab();
        String task = started.getStringExtra("task_id");
        TextView label = activity.findViewById(R.id.subtitle_text);
        await(() -> label.getText().toString(), text -> !text.isEmpty(), false);

        activity.findViewById(R.id.middle_card).performClick();
        List<Planner> planned = await(() -> db().plannerDao().getAllSync(), rows -> !rows.isEmpty(), true);
        // A second tap on the same card must take the single planner row out again.
        assertEquals(Collections.singletonList(new Planner(task, "")), planned);
        await(() -> label.getText().toString(), text -> text.equals(context.getString(R.string.label_in_planner)), false);
        assertEquals(context.getString(R.string.label_in_planner), label.getText().toString());

        activity.findViewById(R.id.middle_card).performClick();
        assertTrue(await(() -> db().plannerDao().getAllSync(), List::isEmpty, true).isEmpty());
    }

    @Test
    public void shareSendsTheTaskInDayModeOnly() throws Exception {
        TaskDetailActivity activity = openFromDayTab();
        // In day mode the share item is visible, and clicking it starts a chooser around an
        // ACTION_SEND whose text holds the task header.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(new DataDaoImpl(context).getTaskWithId(started.getStringExtra("task_id")).getHeader()));

        // The same task screen opened from the search tab hides the share item.
        assertFalse(shadowOf(openFromSearchTab()).getOptionsMenu().findItem(R.id.action_share).isVisible());
    }
}
