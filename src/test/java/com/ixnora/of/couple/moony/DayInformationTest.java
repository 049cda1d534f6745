package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.moon.MoonDataStore;

import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A day's phase, sign and tasks, from the astronomy code and the bundled data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DayInformationTest {

    private Context context;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        context = RuntimeEnvironment.getApplication();
        MoonDataStore.INSTANCE.init(context);
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTime();
    }

    @Test
    public void fullAndNewMoonDaysHavePhaseSignAndTasks() {
        DataDaoImpl dao = new DataDaoImpl(context);
        // Full moon 2025-03-14 06:55 UTC in Virgo; new moon 2025-03-29 10:58 UTC in Aries.
        DayInformation full = dao.fetchDayInformation(day(2025, 3, 14));
        DayInformation fresh = dao.fetchDayInformation(day(2025, 3, 29));
        assertEquals(4, full.getPhase());
        assertEquals("virgo", full.getSign().getId());
        assertEquals(0, fresh.getPhase());
        assertEquals("aries", fresh.getSign().getId());

        Set<String> known = new HashSet<>();
        for (Category category : dao.getAllTasks(new ArrayList<>())) {
            for (Task task : category.getTasks()) {
                known.add(task.getId());
            }
        }
        for (DayInformation info : new DayInformation[]{full, fresh}) {
            ArrayList<Category> categories = dao.fetchTasks(info, new ArrayList<>());
            assertFalse(categories.isEmpty());
            for (Category category : categories) {
                for (Task task : category.getTasks()) {
                    assertTrue(task.getId(), known.contains(task.getId()));
                }
            }
        }
    }
}
