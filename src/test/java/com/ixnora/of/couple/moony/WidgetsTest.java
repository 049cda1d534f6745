/*
 * Robolectric tests of the overview, favourites and planner home-screen widgets. Each test places
 * a widget through ShadowAppWidgetManager and reads the views its provider's RemoteViews produced.
 * For list widgets, the rows are rebuilt by starting the RemoteViewsService named in the intent
 * that RemoteListShadow saved as the list's tag. Expected values come from DataDaoImpl for today's
 * date. The database is emptied in setUp, so favourites and planned tasks come only from the test
 * itself.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.widgets.FavoritesWidgetProvider;
import com.ixnora.of.couple.moony.widgets.FavoritesWidgetService;
import com.ixnora.of.couple.moony.widgets.OverviewWidgetProvider;
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider;
import com.ixnora.of.couple.moony.widgets.PlannerWidgetService;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsListView;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Issue 15: the three home-screen widgets and their list factories. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WidgetsTest.RemoteListShadow.class, WidgetsTest.ListViewShadow.class})
public class WidgetsTest {

    /**
     * Keeps a list's remote-adapter intent as its tag instead of binding it: Robolectric's
     * RemoteViewsAdapter asks a fresh factory for its view-type count before any data load (0 here),
     * where the framework adds one for the loading view. The rows are read from the factory below.
     */
    @Implements(AbsListView.class)
    public static class RemoteListShadow extends ShadowAbsListView {
        @RealObject private AbsListView list;

        @Implementation
        protected void setRemoteViewsAdapter(Intent intent, boolean isAsync) {
            // The tag is read back by rows() and by tests that check which service a list names.
            // No adapter is ever attached to the list.
            list.setTag(intent);
        }
    }

    // Robolectric uses the shadow registered for the most specific class, and ListView has its own
    // framework shadow. Registering this subclass for ListView carries the override to the
    // widgets' list views.
    @Implements(ListView.class)
    public static class ListViewShadow extends RemoteListShadow {
    }

    private Context context;
    // Shadow of the application's widget manager, used to create widgets and read back their
    // views.
    private ShadowAppWidgetManager widgets;
    private MoonyDatabase database;
    private DataDaoImpl dao;
    // Today's day data as the dao computes it: the reference for every expected date, phase, sign
    // and task.
    private DayInformation today;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        context = RuntimeEnvironment.getApplication();
        database = MoonyDatabase.Companion.getDatabase(context);
        // Removes rows from earlier tests in the process, so favourites and planner entries seen
        // by the widgets are the ones each test inserts.
        database.clearAllTables();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        dao = new DataDaoImpl(context);
        today = dao.fetchDayInformation(new Date());
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Places a widget: the widget manager runs the provider's onUpdate and applies its RemoteViews.
     * (Not through WidgetUpdater: under Robolectric its explicit broadcasts reach every provider, as
     * manifest receivers are matched by action.)
     */
    private View place(Class<? extends AppWidgetProvider> provider) {
        // Every provider is created with widget_overview as its layout argument. Each call makes a
        // new widget id, so a later place() reflects data changed since an earlier one.
        return widgets.getViewFor(widgets.createWidget(provider, R.layout.widget_overview));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Task todaysTask(boolean good) {
        // Returns the first task, in category order, whose weight is Good or Best when good is
        // true, or of any other weight when good is false.
        for (Category category : dao.fetchTasks(today, new ArrayList<>())) {
            for (Task task : category.getTasks()) {
                if ((task.getWeight() == Weight.Good || task.getWeight() == Weight.Best) == good) {
                    return task;
                }
            }
        }
        // Today's data must hold such a task; otherwise the test fails here instead of on an
        // unrelated assertion.
        throw new AssertionError("no such task today");
    }

    /** A tap on the widget: the activity its click PendingIntent starts. */
    private Intent tap(View widget, int container) {
        // The click fires the PendingIntent set on the container, and the activity it starts is
        // recorded on the application's shadow.
        widget.findViewById(container).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list rows as the widget host gets them: from the service the list's remote-adapter intent names. */
    private View[] rows(View list) throws Exception {
        // The tag was set by RemoteListShadow. A list whose adapter intent was never set has a
        // null tag and fails here.
        Intent adapter = (Intent) list.getTag();
        Class<? extends RemoteViewsService> service = Class.forName(adapter.getComponent().getClassName()).asSubclass(RemoteViewsService.class);
        // The service is built and created as a real one would be, then asked for its factory with
        // the same intent.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(service, adapter).create().get().onGetViewFactory(adapter);
        factory.onCreate();
        // onDataSetChanged loads the rows, so getCount is read only after it.
        factory.onDataSetChanged();
        View[] rows = new View[factory.getCount()];
        for (int i = 0; i < rows.length; i++) {
            RemoteViews views = factory.getViewAt(i);
            // Each RemoteViews is inflated against a FrameLayout parent, as a host would do, which
            // yields a View whose texts can be read.
            rows[i] = views.apply(context, new FrameLayout(context));
        }
        return rows;
    }

    @Test
    public void overviewShowsTodaysDatePhaseAndSign() {
        View view = place(OverviewWidgetProvider.class);
        // The widget's date uses the default locale's medium date format.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(today.getDay()), text(view, R.id.overview_date));
        // The expected phase text is the string resource named phase_ followed by today's phase
        // value.
        assertEquals(context.getString(context.getResources().getIdentifier("phase_" + today.getPhase(), "string", context.getPackageName())),
                text(view, R.id.text_phase));
        String sign = context.getString(context.getResources().getIdentifier(today.getSign().getId(), "string", context.getPackageName()));
        // The sign text only has to start with the sign's name and a space; whatever follows is
        // unchecked.
        assertTrue(text(view, R.id.text_sign).startsWith(sign + " "));
        ImageView phaseImage = view.findViewById(R.id.image_phase);
        assertEquals(context.getResources().getIdentifier("moon_" + today.getPhase(), "drawable", context.getPackageName()),
                shadowOf(phaseImage.getDrawable()).getCreatedFromResId());
        // A scale of 1 means the moon image is not mirrored under default preferences.
        assertEquals(1f, phaseImage.getScaleX(), 0f);
        assertEquals(MainActivity.class.getName(), tap(view, R.id.widget_container).getComponent().getClassName());
    }

    @Test
    public void southernHemisphereMirrorsTheMoonInEveryWidget() {
        // commit() writes synchronously, so the providers run below already read "1" under
        // key_reminder_mode, and with it they mirror the image through scaleX -1.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.key_reminder_mode), "1").commit();
        assertEquals(-1f, place(OverviewWidgetProvider.class).findViewById(R.id.image_phase).getScaleX(), 0f);
        // A resize keeps the mirrored layout and its texts.
        int overview = widgets.createWidget(OverviewWidgetProvider.class, R.layout.widget_overview);
        // An options change on the placed widget runs the provider's resize path. The views read
        // after it must still be mirrored and still show today's date.
        AppWidgetManager.getInstance(context).updateAppWidgetOptions(overview, new Bundle());
        assertEquals(-1f, widgets.getViewFor(overview).findViewById(R.id.image_phase).getScaleX(), 0f);
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(today.getDay()), text(widgets.getViewFor(overview), R.id.overview_date));
        // The favourites and planner widgets also show image_phase and must mirror it the same
        // way.
        assertEquals(-1f, place(FavoritesWidgetProvider.class).findViewById(R.id.image_phase).getScaleX(), 0f);
        assertEquals(-1f, place(PlannerWidgetProvider.class).findViewById(R.id.image_phase).getScaleX(), 0f);
    }

    @Test
    public void favoritesWidgetListsTheFavouriteWithItsWeight() throws Exception {
        // The cleared database holds no favourite, so the empty-state text shows.
        View empty = place(FavoritesWidgetProvider.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text_no_favorites).getVisibility());
        assertEquals(context.getString(R.string.widget_no_favorites), text(empty, R.id.text_no_favorites));

        Task task = todaysTask(true);
        database.favoriteDao().insert(new Favorite(task.getId()));
        // A new widget is placed after the insert, because the earlier one keeps the views of its
        // own update.
        View view = place(FavoritesWidgetProvider.class);
        assertEquals(View.GONE, view.findViewById(R.id.text_no_favorites).getVisibility());
        assertEquals(FavoritesWidgetService.class.getName(), ((Intent) view.findViewById(R.id.favorites_list).getTag()).getComponent().getClassName());
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(today.getDay()), text(view, R.id.text_date));
        View[] rows = rows(view.findViewById(R.id.favorites_list));
        assertEquals(1, rows.length);
        // The row's weight label is the string resource weight_ followed by the weight's value.
        assertEquals(task.getHeader(), text(rows[0], R.id.task_header));
        assertEquals(context.getString(context.getResources().getIdentifier("weight_" + task.getWeight().getValue(), "string", context.getPackageName())),
                text(rows[0], R.id.weight_label));
    }

    @Test
    public void plannerWidgetListsTodaysGoodPlannedTasksNotYetDoneAndOpensThePlanner() throws Exception {
        Task good = todaysTask(true);
        // A null second argument leaves the entry not done. One good and one other task are
        // planned, and only the good one is expected in the list.
        database.plannerDao().insert(new Planner(good.getId(), null));
        database.plannerDao().insert(new Planner(todaysTask(false).getId(), null));
        View view = place(PlannerWidgetProvider.class);
        assertEquals(View.GONE, view.findViewById(R.id.text_no_tasks).getVisibility());
        assertEquals(PlannerWidgetService.class.getName(), ((Intent) view.findViewById(R.id.planner_list).getTag()).getComponent().getClassName());
        View[] rows = rows(view.findViewById(R.id.planner_list));
        assertEquals(1, rows.length);
        assertEquals(good.getHeader(), text(rows[0], R.id.planner_task_header));
        Intent opens = tap(view, R.id.planner_container);
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The planner widget opens MainActivity with open_fragment 1, the same extra StartAppTest
        // uses to open on the planner.
        assertEquals(1, opens.getIntExtra("open_fragment", -1));

        // checked off today: gone from the list
        database.plannerDao().update(new Planner(good.getId(), String.valueOf(System.currentTimeMillis())));
        // A freshly placed widget rebuilds its list, which is now empty, and shows text_no_tasks
        // instead.
        View after = place(PlannerWidgetProvider.class);
        assertEquals(0, rows(after.findViewById(R.id.planner_list)).length);
        assertEquals(View.VISIBLE, after.findViewById(R.id.text_no_tasks).getVisibility());
    }
}
