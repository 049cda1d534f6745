/*
 * Robolectric tests of the day tab inside MainActivity. A day is chosen by feeding a result back
 * to the calendar request. Each day page is found among the tab's child fragments by its date
 * argument, and its rows are compared with what DataDaoImpl and DataViewModel return for the same
 * date. Rows appear asynchronously, so lookups poll with waitFor. The time zone is UTC so that
 * day() and start-of-day values agree.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;
import app.moon.MoonDataMapper;
import app.moon2.DateUtils;
import app.planner.CategoryTaskItem;
import app.planner.ItemType;
import app.planner.PlannerAdapter;
import app.ui.binding.DayInformationBinding;

import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.day.DayFragment;
import com.ixnora.of.couple.moony.ui.element.ElementActivity;
import com.ixnora.of.couple.moony.ui.garden.GardenActivity;
import com.ixnora.of.couple.moony.ui.sign.SignActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The day tab (issue 4): day pages from the bundled data, swiping, and the day card's drill-downs. */
@RunWith(RobolectricTestRunner.class)
public class DayTabTest {

    private Application app;
    /**
     * host and dayTab are set by showDayTab; page, the card helpers and assertOpensOn need it to
     * have run first.
     */
    private MainActivity host;
    private DayFragment dayTab;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Koin is stopped so that the next test's loadModules can start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Noon on the given date in the default zone, UTC here; month is 1-based because Calendar
     * months start at 0.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTime();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds of
        // waiting, before the final check fails with timed out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives work on other threads time to finish before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The day tab as the app opens on it; a day other than today is picked in the month calendar. */
    private void showDayTab(Date picked) {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity must open on the day tab, or this cast fails.
        dayTab = (DayFragment) StartAppTest.shownScreen(host);
        // A null date keeps the tab on today.
        if (picked == null) return;
        shadowOf(host).clickMenuItem(R.id.action_calendar);
        Intent calendar = shadowOf(host).getNextStartedActivityForResult().intent;
        // The calendar's answer is faked: RESULT_OK with the picked instant in milliseconds under
        // month_clicked_day.
        shadowOf(host).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("month_clicked_day", picked.getTime()));
        // Idling lets the tab move to the picked day.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page for day's date, once its rows are built. */
    private RecyclerView page(Date date) {
        // Each page carries the start of its day in milliseconds under date, so the page is
        // matched on that value.
        long start = DateUtils.startOfDayCalendar(date).getTimeInMillis();
        // A one-slot array, because the lambda below cannot assign a local variable.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : dayTab.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && f.requireArguments().getLong("date") == start) found[0] = f;
            }
            // A page counts as ready only once its view exists and its adapter holds rows;
            // fragments without a view are skipped.
            return found[0] != null && !items(found[0].requireView().findViewById(R.id.fab_item_list)).isEmpty();
        });
        return found[0].requireView().findViewById(R.id.fab_item_list);
    }

    private static List<CategoryTaskItem> items(RecyclerView list) {
        return ((PlannerAdapter) list.getAdapter()).getItems();
    }

    private static DayInformationBinding dayCard(RecyclerView list) {
        // A measure and a fixed 1080 by 4000 layout make the RecyclerView create its holders, and
        // without them findViewHolderForAdapterPosition finds none. Position 0 is the day card.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((PlannerAdapter.DayInfoViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().dayInformation;
    }

    private DayInformation expected(Date date) {
        DataViewModel model = KoinJavaComponent.get(DataViewModel.class);
        // The expected day comes from DataViewModel at the start of the date, the same instant the
        // page is keyed by.
        return model.getDayInformation(DateUtils.startOfDayCalendar(date).getTime());
    }

    private void assertPageShows(Date date) {
        DayInformation info = expected(date);
        RecyclerView list = page(date);
        DayInformationBinding card = dayCard(list);
        // The texts are checked with startsWith, so whatever follows the phase or sign name is not
        // compared.
        assertTrue(card.subtitleText.getText().toString().startsWith(string("phase_long_" + info.getPhase())));
        assertTrue(card.valueText.getText().toString().startsWith(string(info.getSign().getId())));

        // Both sides are reduced to strings, in order: a category id, or a task id with its
        // weight. Rows of other types, such as the day card, are left out.
        List<String> expectedRows = new ArrayList<>();
        for (Category category : new DataDaoImpl(app).fetchTasks(info, new ArrayList<>())) {
            expectedRows.add("category " + category.getId());
            for (Task task : category.getTasks()) expectedRows.add(task.getId() + " " + task.getWeight());
        }
        List<String> rows = new ArrayList<>();
        for (CategoryTaskItem item : items(list)) {
            if (item.getType() == ItemType.Category) rows.add("category " + item.getCategory().getId());
            if (item.getType() == ItemType.Task) rows.add(item.getTask().getId() + " " + item.getTask().getWeight());
        }
        // Keeps the test from passing on two empty lists.
        assertFalse(expectedRows.isEmpty());
        assertEquals(expectedRows, rows);
    }

    @Test
    public void dayTabShowsTheChosenDayAndSwipesToTheNext() {
        // Full moon 2025-03-14 in Virgo; the pager opens on it (index 2 of -2..+14).
        showDayTab(day(2025, 3, 14));
        ViewPager pager = host.findViewById(R.id.day_pager);
        assertEquals(17, pager.getAdapter().getCount());
        // Index 2 is the picked date, so index 5 below is three days later, 2025-03-17.
        assertEquals(2, pager.getCurrentItem());
        assertPageShows(day(2025, 3, 14));

        // Three pages on, past the pages the pager keeps ready.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertPageShows(day(2025, 3, 17));
    }

    @Test
    public void dayCardButtonsOpenTheMoonTextAndTheRightSignElementAndGardenPage() {
        // Virgo: the sign, its element (earth) and garden (root) are none of them the first tab.
        showDayTab(day(2025, 3, 14));
        DayInformation info = expected(day(2025, 3, 14));
        DayInformationBinding card = dayCard(page(day(2025, 3, 14)));
        // Rows two to four open the sign, element and garden screens in that order, and each
        // opened pager must sit on the page titled with the matching name.
        card.secondRow.performClick();
        assertOpensOn(SignActivity.class, string(info.getSign().getId()));
        card.thirdRow.performClick();
        assertOpensOn(ElementActivity.class, string(info.getSign().getElement()));
        card.fourthRow.performClick();
        assertOpensOn(GardenActivity.class, string(info.getSign().getGarden()));

        // The moon text reads plain, for the full moon and, three days on, the waning moon.
        assertNotEquals(info.getPhase(), expected(day(2025, 3, 17)).getPhase());
        // onward values 0 and 3 give pages 2 and 5, the 14th and 17th of March; the assertion
        // above ensures the two dates differ in phase.
        for (int onward : new int[]{0, 3}) {
            Date date = day(2025, 3, 14 + onward);
            ((ViewPager) host.findViewById(R.id.day_pager)).setCurrentItem(2 + onward);
            shadowOf(Looper.getMainLooper()).idle();
            DayInformation shown = expected(date);
            dayCard(page(date)).firstRow.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(string("phase_long_" + shown.getPhase()), ((TextView) dialog.findViewById(R.id.message_title)).getText().toString());
            String text = ((TextView) dialog.findViewById(R.id.message_text)).getText().toString();
            assertEquals(string("df_phase_" + MoonDataMapper.Companion.phaseCode(shown.getPhase())), text);
            // The text must contain no <, so no raw markup tags reached the dialog.
            assertFalse(text, text.contains("<"));
        }
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void signScreenUsesTheAppLanguageOverAnUnsupportedSystemOne() {
        showDayTab(day(2025, 3, 14));
        dayCard(page(day(2025, 3, 14))).secondRow.performClick();
        // The sign screen is built from the intent the card row sent, so it runs with the same
        // extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // French is none of the app's languages: LocaleUtils picks English, framework texts included.
        assertEquals("Cancel", Robolectric.buildActivity(SignActivity.class, intent).setup().get().getString(android.R.string.cancel));
    }

    private String string(String name) {
        // Looks a string up by resource name; an unknown name gives id 0, and getString then
        // throws Resources.NotFoundException.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    private void assertOpensOn(Class<? extends AppCompatActivity> screen, String title) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        AppCompatActivity opened = Robolectric.buildActivity(screen, intent).setup().get();
        ViewPager pager = opened.findViewById(R.id.view_pager);
        // A current item above 0 shows that the screen opened on the chosen tab rather than just
        // staying on the first.
        assertTrue(pager.getCurrentItem() > 0);
        assertEquals(title, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void todayShowsNewsUntilTappedAndFavouritesFirstAndOnlyOnce() {
        // tutorial_shown is stored before MainActivity starts, and commit writes synchronously, so
        // the stored value is in place when the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tutorial_shown", true).commit();
        // The favourite is the first task of the first category listed for today.
        Task favourite = new DataDaoImpl(app).fetchTasks(expected(new Date()), new ArrayList<>()).get(0).getTasks().get(0);
        ((FavoritesViewModel) KoinJavaComponent.get(FavoritesViewModel.class)).addFavorite(new Favorite(favourite.getId()));

        showDayTab(null);
        RecyclerView list = page(new Date());
        // The favourites category may appear after the first rows, so the wait lasts until row 2
        // is that category.
        waitFor(() -> items(list).size() > 2 && items(list).get(2).getCategory() != null && items(list).get(2).getCategory().isFavorites());
        List<CategoryTaskItem> rows = items(list);
        // Expected order: day card, news, favourites category, then the favourite task at row 3.
        assertEquals(ItemType.DayInfo, rows.get(0).getType());
        assertEquals(ItemType.News, rows.get(1).getType());
        assertEquals(favourite.getId(), rows.get(3).getTask().getId());
        // The favourite must appear once in the whole list, even though it also belongs to its own
        // category.
        int listed = 0;
        for (CategoryTaskItem row : rows) {
            if (row.getTask() != null && row.getTask().getId().equals(favourite.getId())) listed++;
        }
        assertEquals(1, listed);

        // The list is laid out so that the news row's holder exists for the tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.news_button).performClick();
        for (CategoryTaskItem row : items(list)) assertFalse(row.getType() == ItemType.News);
        // Tapping removes every News row and stores false under news_6_5; the default of true
        // makes a missing key fail the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("news_6_5", true));
    }
}
