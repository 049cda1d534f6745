/*
 * Robolectric tests of the planner tab, reached through MainActivity's second bottom tab. Planner
 * rows are written and read through the PlannerDao that Koin provides, on the single io thread,
 * while the UI side is read from PlannerAdapter's current list. Both sides update asynchronously,
 * so each step polls with waitFor, which advances the main looper and sleeps until a condition
 * holds. After host.recreate the shown fragment is a new instance, so later checks go through
 * currentPlanner rather than the fragment first returned.
 */
package com.ixnora.of.couple.moony.ui.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.moon2.DateUtils;

import chooser.TaskChooserAdapter;
import chooser.TaskChooserListEntry;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.StartAppTest;
import com.ixnora.of.couple.moony.data.PlannerDao;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.chooser.ChooserPlannerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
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

import planner.EntryType;
import planner.PlannerAdapter;
import planner.PlannerListEntry;

/** The planner tab, through the main screen's bottom bar: planned tasks under their good days, ticking a day, removing, adding through the chooser. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTabTest {

    /**
     * One thread for every DAO call, so calls run in the order they are submitted; tearDown shuts
     * it down.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    /**
     * Fetched from Koin, so it can be read only after loadModules has run.
     */
    private PlannerDao dao;
    /**
     * Set by showPlanner, which every test must call before currentPlanner or any host step.
     */
    private ActivityController<MainActivity> host;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        context = RuntimeEnvironment.getApplication();
        dao = KoinJavaComponent.get(PlannerDao.class);
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        io.shutdownNow();
    }

    /** Room refuses the main thread. */
    private <T> T onIo(Callable<T> call) throws Exception {
        // Blocks until the call ends; an exception inside it comes back as ExecutionException and
        // fails the test.
        return io.submit(call).get();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // Up to 1000 rounds, each moving the main looper 20 ms of clock time and sleeping 10 ms of
        // real time, so about 10 real seconds before giving up. The condition is checked right
        // after each idle, so results just posted count.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private PlannerFragment showPlanner() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        return (PlannerFragment) StartAppTest.tapTab(host.get(), R.id.second_tab);
    }

    private PlannerFragment currentPlanner() {
        // Asks the host again for the shown screen, so it still finds the fragment after recreate
        // has replaced it.
        return (PlannerFragment) StartAppTest.shownScreen(host.get());
    }

    private static RecyclerView list(PlannerFragment fragment) {
        return fragment.requireView().findViewById(R.id.list_recycler);
    }

    private static List<PlannerListEntry> entries(PlannerFragment fragment) {
        List<PlannerListEntry> result = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list(fragment).getAdapter();
        for (Object entry : ((PlannerAdapter) adapter).getCurrentList()) result.add((PlannerListEntry) entry);
        return result;
    }

    private static int firstTaskRow(PlannerFragment fragment) {
        List<PlannerListEntry> shown = entries(fragment);
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).getType() == EntryType.Task) return i;
        // Gives -1 while the list holds no task row, as when the planner is still loading or
        // empty.
        return -1;
    }

    private static Task firstTask() {
        // The first task of the first category in the bundled data, read with an empty filter
        // list.
        return new DataDaoImpl(RuntimeEnvironment.getApplication()).getAllTasks(new ArrayList<>()).get(0).getTasks().get(0);
    }

    @Test
    public void plannedTaskIsListedUnderItsGoodDaysAndTickingADayIsKept() throws Exception {
        Task task = firstTask();
        // The task must be in the planner table before the tab first loads.
        onIo(() -> { dao.insert(new Planner(task.getId(), "")); return null; });
        PlannerFragment fragment = showPlanner();
        waitFor("the planned task", () -> firstTaskRow(fragment) >= 0);

        // Day rows, each followed by the planned task on a day where the bundled data rates it good or best,
        // from the day before yesterday to two months ahead.
        Calendar from = DateUtils.startOfTodayCalendar();
        from.add(Calendar.DATE, -2);
        Calendar to = DateUtils.startOfTodayCalendar();
        to.add(Calendar.MONTH, 2);
        DataDaoImpl data = new DataDaoImpl(context);
        List<PlannerListEntry> shown = entries(fragment);
        int days = 0;
        for (int i = 0; i < shown.size(); i++) {
            PlannerListEntry entry = shown.get(i);
            if (entry.getType() != EntryType.Day) continue;
            days++;
            Date day = entry.getDay();
            // Each day must lie in [from, to): no earlier than the day before yesterday, and
            // before the day two months from today.
            assertFalse(day.before(from.getTime()) || !day.before(to.getTime()));
            // Each day row must be followed by the planned task; with one task planned this makes
            // strict day-task pairs, so the size check after the loop holds.
            PlannerListEntry row = shown.get(i + 1);
            assertEquals(EntryType.Task, row.getType());
            assertEquals(task.getId(), row.getTask().getId());
            assertFalse(row.getCheckedForDay());
            Weight weight = null;
            // The weight is looked up by task id among that day's tasks; a task absent from the
            // day leaves it null and fails the check.
            for (Category category : data.fetchTasks(data.fetchDayInformation(day), new ArrayList<>()))
                for (Task t : category.getTasks()) if (t.getId().equals(task.getId())) weight = t.getWeight();
            assertTrue(weight == Weight.Good || weight == Weight.Best);
        }
        assertEquals(shown.size(), days * 2);

        // The row shows the task's header, and its category beside it.
        int position = firstTaskRow(fragment);
        // Null when the row has not been laid out, which assertNotNull reports.
        RecyclerView.ViewHolder holder = list(fragment).findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        assertEquals(task.getHeader(), ((TextView) holder.itemView.findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.subtitle_text).getVisibility());

        // Tapping the task ticks it for that day only, in the planner table and in the list.
        Date day = shown.get(position).getDay();
        holder.itemView.performClick();
        // The lambda turns checked exceptions into AssertionError, as BooleanSupplier cannot throw
        // them.
        waitFor("the tick in the table", () -> {
            try {
                return DateUtils.containsDay(onIo(() -> dao.findForTaskId(task.getId())).getCheckedDays(), day);
            } catch (Exception e) { throw new AssertionError(e); }
        });
        waitFor("the ticked row", () -> entries(currentPlanner()).get(position).getCheckedForDay());
        // Position plus 2 is the same task under the next day, which must stay unticked.
        assertFalse(entries(fragment).get(position + 2).getCheckedForDay());

        // Still ticked after the activity is made again.
        host.recreate();
        waitFor("the list after the restart", () -> firstTaskRow(currentPlanner()) >= 0);
        assertTrue(entries(currentPlanner()).get(position).getCheckedForDay());

        // Tapping it again unticks it.
        list(currentPlanner()).findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor("the untick", () -> !entries(currentPlanner()).get(position).getCheckedForDay());
        assertFalse(DateUtils.containsDay(onIo(() -> dao.findForTaskId(task.getId())).getCheckedDays(), day));
    }

    @Test
    public void swipingATaskAwayTakesItOutOfThePlanner() throws Exception {
        Task task = firstTask();
        onIo(() -> { dao.insert(new Planner(task.getId(), "")); return null; });
        PlannerFragment fragment = showPlanner();
        waitFor("the planned task", () -> firstTaskRow(fragment) >= 0);
        // The empty-list button stays hidden while tasks are listed.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.list_button).getVisibility());

        RecyclerView recycler = list(fragment);
        View row = recycler.findViewHolderForAdapterPosition(firstTaskRow(fragment)).itemView;
        // The swipe starts 5 px inside the row's left edge at its vertical middle. Ten moves of 9%
        // of the list width each reach 90%, 10 ms apart, and the finger lifts there 110 ms after
        // it went down.
        float x = row.getLeft() + 5, y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x + i * recycler.getWidth() * 0.09f, y, 0));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x + recycler.getWidth() * 0.9f, y, 0));

        waitFor("the empty planner", () -> entries(fragment).isEmpty());
        // The planner table, not only the list, must be empty.
        assertTrue(onIo(() -> dao.getAllSync()).isEmpty());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.list_button).getVisibility());
    }

    @Test
    public void addButtonOpensTheChooserWhoseChoiceShowsInThePlanner() throws Exception {
        PlannerFragment fragment = showPlanner();
        fragment.requireView().findViewById(R.id.list_fab).performClick();
        // The add button starts the chooser directly, not for a result.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ChooserPlannerActivity.class.getName(), started.getComponent().getClassName());

        // The host is paused and stopped as if the chooser covered it; restarting it later makes
        // the tab reload.
        host.pause().stop();
        ChooserPlannerActivity chooser = Robolectric.buildActivity(ChooserPlannerActivity.class, started).setup().get();
        RecyclerView rows = chooser.findViewById(R.id.search_item_list);
        // More than one item means the category header and at least one task are in the list.
        waitFor("the chooser's tasks", () -> rows.getAdapter().getItemCount() > 1);
        // Category header first, then its tasks.
        TaskChooserListEntry choice = ((TaskChooserAdapter) rows.getAdapter()).getCurrentList().get(1);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the choice in the table", () -> {
            try { return onIo(() -> dao.findForTaskId(choice.getTask().getId())) != null; }
            catch (Exception e) { throw new AssertionError(e); }
        });

        // "Planner only" narrows the chooser to the chosen task under its category.
        chooser.getBinding().toggleSwitch.setChecked(true);
        // Two items: the category header and the chosen task.
        waitFor("the planner-only list", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(((TaskChooserAdapter) rows.getAdapter()).getCurrentList().get(1).isChecked());

        // Restart and resume keep the original fragment, unlike recreate, so it must pick up the
        // new planner row itself.
        host.restart().resume();
        waitFor("the choice in the planner tab", () -> firstTaskRow(fragment) >= 0);
        assertEquals(choice.getTask().getId(), entries(fragment).get(firstTaskRow(fragment)).getTask().getId());
    }
}
