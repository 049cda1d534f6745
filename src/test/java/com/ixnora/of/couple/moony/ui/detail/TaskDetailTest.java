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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moon.MoonDataStore;
import app.moon2.TaskFilter;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.enums.Weight;

import di.AppModules;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A task opened from the day tab: its occasions, the favourite and planner cards, and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskDetailTest {

    private static final String TASK = "sow_leafy";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // as App starts it
        DefaultContextExtKt.startKoin(app -> {
            KoinExtKt.androidContext(app, context);
            app.modules(AppModules.getDatabaseModule(), AppModules.getRepositoryModule(), AppModules.getViewModelModule());
            return Unit.INSTANCE;
        });
        MoonDataStore.INSTANCE.init(context);
    }

    @After
    public void tearDown() {
        DefaultContextExtKt.stopKoin();
    }

    /** As the day tab opens it. */
    private TaskDetailActivity open(String viewId) {
        Intent intent = new Intent(context, TaskDetailActivity.class)
                .putExtra("task_id", TASK).putExtra("view_id", viewId)
                .putExtra("weight", "Good").putExtra("day", new Date().getTime());
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
    }

    private static <T> T await(Callable<T> read, java.util.function.Predicate<T> done) throws Exception {
        T value = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Room may not be read on the main thread
            value = Executors.newSingleThreadExecutor().submit(read).get();
            if (done.test(value)) {
                break;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return value;
    }

    private static MoonyDatabase db() {
        return KoinJavaComponent.get(MoonyDatabase.class);
    }

    @Test
    public void showsTheTaskAndItsOccasionsAndATapReturnsTheDay() {
        TaskDetailActivity activity = open("Day");
        assertEquals(new DataDaoImpl(context).getTaskWithId(TASK).getHeader(),
                ((TextView) activity.findViewById(R.id.caption_text)).getText().toString());
        assertEquals("Good", ((TextView) activity.findViewById(R.id.status_text)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.item_list);
        int all = list.getAdapter().getItemCount();
        assertTrue(all > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getLongExtra("clicked_day", 0) > 0);
    }

    @Test
    public void theFilterKeepsOnlyVeryGoodDaysAndIsRememberedUnlessADefaultFilterIsSet() {
        TaskDetailActivity activity = open("Search");
        Spinner spinner = activity.findViewById(R.id.category_spinner);
        RecyclerView list = activity.findViewById(R.id.item_list);
        int all = list.getAdapter().getItemCount();
        // a selection counts only after a touch
        spinner.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(TaskFilter.OnlyVeryGood.getCode());
        shadowOf(Looper.getMainLooper()).idle();
        int best = list.getAdapter().getItemCount();
        assertTrue(best < all);
        assertEquals(TaskFilter.OnlyVeryGood.getCode(), PreferenceManager.getDefaultSharedPreferences(context).getInt("details_task_filter", 0));
        assertEquals(best, ((RecyclerView) open("Search").findViewById(R.id.item_list)).getAdapter().getItemCount());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("default_filter", "1").commit();
        assertFalse(((Spinner) open("Search").findViewById(R.id.category_spinner)).isEnabled());
    }

    @Test
    public void theFavouriteCardAddsTheTaskToTheFavouritesAndTakesItOutAgain() throws Exception {
        TaskDetailActivity activity = open("Day");
        TextView label = activity.findViewById(R.id.label_text);
        await(() -> label.getText().toString(), text -> !text.isEmpty());
        assertEquals(context.getString(R.string.label_not_in_favorites), label.getText().toString());

        activity.findViewById(R.id.left_card).performClick();
        List<Favorite> favorites = await(() -> db().favoriteDao().getAllSync(), rows -> !rows.isEmpty());
        assertEquals(Collections.singletonList(new Favorite(TASK)), favorites);
        await(() -> label.getText().toString(), text -> text.equals(context.getString(R.string.label_in_favorites)));
        assertEquals(context.getString(R.string.label_in_favorites), label.getText().toString());

        activity.findViewById(R.id.left_card).performClick();
        assertTrue(await(() -> db().favoriteDao().getAllSync(), List::isEmpty).isEmpty());
    }

    @Test
    public void thePlannerCardAddsTheTaskToThePlannerAndTakesItOutAgain() throws Exception {
        TaskDetailActivity activity = open("Day");
        TextView label = activity.findViewById(R.id.subtitle_text);
        await(() -> label.getText().toString(), text -> !text.isEmpty());

        activity.findViewById(R.id.middle_card).performClick();
        List<Planner> planned = await(() -> db().plannerDao().getAllSync(), rows -> !rows.isEmpty());
        assertEquals(Collections.singletonList(new Planner(TASK, "")), planned);
        await(() -> label.getText().toString(), text -> text.equals(context.getString(R.string.label_in_planner)));
        assertEquals(context.getString(R.string.label_in_planner), label.getText().toString());

        activity.findViewById(R.id.middle_card).performClick();
        assertTrue(await(() -> db().plannerDao().getAllSync(), List::isEmpty).isEmpty());
    }

    @Test
    public void shareSendsTheTaskInDayModeOnly() {
        TaskDetailActivity activity = open("Day");
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(new DataDaoImpl(context).getTaskWithId(TASK).getHeader()));

        assertFalse(shadowOf(open("Search")).getOptionsMenu().findItem(R.id.action_share).isVisible());
    }
}
