/*
 * Robolectric tests that start the real application and check three things. Koin must resolve
 * every listed definition, and the moon data must be loaded. Small parsing helpers must handle
 * edge input. DataDaoImpl must give two known moon days the expected phase, sign and tasks. The
 * default time zone is forced to UTC so that day() and the expected times agree.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;
import app.moon.MoonDataStore;
import app.moon.MoonLinkageBuilder;

import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.PlannerDao;
import com.ixnora.of.couple.moony.data.repository.DataRepository;
import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.json.DateTypeAdapter;
import com.ixnora.of.couple.moony.data.json.entities.JData;
import com.ixnora.of.couple.moony.data.model.Linkage;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.google.gson.Gson;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.JvmClassMappingKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start (Koin, moon data) and a day's phase, sign and tasks from the astronomy code and the bundled data. */
@RunWith(RobolectricTestRunner.class)
public class DayInformationTest {

    private Context context;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopping Koin after each test lets the next setUp start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void appStartsKoinWithEveryDefinitionAndTheMoonData() throws Exception {
        // The application Robolectric created must be the app's own App class.
        assertTrue(context instanceof App);
        Koin koin = GlobalContext.INSTANCE.get();
        for (Class<?> type : new Class<?>[]{MoonyDatabase.class, PlannerDao.class, FavoriteDao.class, IgnoredDao.class,
                MoonDataDao.class, DataRepository.class, SettingsRepository.class, DataViewModel.class, FavoritesViewModel.class}) {
            // The class name is the failure message, so a missing definition is named directly.
            assertNotNull(type.getName(), koin.get(JvmClassMappingKt.getKotlinClass(type), null, null));
        }
        assertNotNull(MoonDataStore.INSTANCE.getData());
        // A task good while waxing and very bad then in Aries and in all signs is listed once, as worst.
        JData data = new Gson().fromJson("{\"signs\":[{\"id\":\"aries\"}],\"tasks\":[{\"name\":\"sow\",\"timing\":"
                + "{\"1\":{\"1\":[\"aries\"]},\"3\":{\"1\":[\"aries\"],\"4\":[\"all\"]}}}]}", JData.class);
        List<?> linkages = (List<?>) new MoonLinkageBuilder().buildLinkageMap(data).get("aries1");
        assertEquals(1, linkages.size());
        assertEquals(Weight.Worst, ((Linkage) linkages.get(0)).getWeight());
        // A date written as null reads back as null.
        assertNull(new DateTypeAdapter().fromJson(new DateTypeAdapter().toJson(null)));
    }

    /**
     * Builds noon on the given date in the default zone, UTC here; month is 1-based, so day(2025,
     * 3, 14) is 2025-03-14 12:00 UTC.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeros every field, seconds and milliseconds included, which getInstance would
        // otherwise fill from the current time.
        calendar.clear();
        // Noon keeps the instant away from both midnights, so rounding to the start of the day
        // stays on the same date.
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTime();
    }

    @Test
    public void fullAndNewMoonDaysHavePhaseSignAndTasks() {
        DataDaoImpl dao = new DataDaoImpl(context);
        // Full moon 2025-03-14 06:55 UTC in Virgo; new moon 2025-03-29 10:58 UTC in Aries.
        DayInformation full = dao.fetchDayInformation(day(2025, 3, 14));
        DayInformation fresh = dao.fetchDayInformation(day(2025, 3, 29));
        // Phase and sign come from the astronomy code and are compared with the known values for
        // these two dates.
        assertEquals(4, full.getPhase());
        assertEquals("virgo", full.getSign().getId());
        assertEquals(0, fresh.getPhase());
        assertEquals("aries", fresh.getSign().getId());

        Set<String> known = new HashSet<>();
        // known collects the id of every task in the complete task list, so the day lists below
        // can be checked against it.
        for (Category category : dao.getAllTasks(new ArrayList<>())) {
            for (Task task : category.getTasks()) {
                known.add(task.getId());
            }
        }
        for (DayInformation info : new DayInformation[]{full, fresh}) {
            ArrayList<Category> categories = dao.fetchTasks(info, new ArrayList<>());
            // Each day must list at least one category, and every task it lists must exist in the
            // complete list; the task id is the failure message.
            assertFalse(categories.isEmpty());
            for (Category category : categories) {
                for (Task task : category.getTasks()) {
                    assertTrue(task.getId(), known.contains(task.getId()));
                }
            }
        }
    }
}
