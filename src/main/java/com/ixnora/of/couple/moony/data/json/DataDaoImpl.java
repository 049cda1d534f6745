package com.ixnora.of.couple.moony.data.json;

import app.billing.SubscriptionHandler;

import android.content.Context;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.astronomy.Astronomy;
import com.ixnora.of.couple.moony.data.astronomy.AstronomyUtil;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.json.entities.JData;
import com.ixnora.of.couple.moony.data.json.entities.JMoonEvent;
import com.ixnora.of.couple.moony.data.json.entities.JSign;
import com.ixnora.of.couple.moony.data.json.entities.JTask;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Linkage;
import com.ixnora.of.couple.moony.data.model.MoonEvent;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;

import app.moon.MoonDataMapper;
import app.moon.MoonDataStore;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.moon2.AppSettings;
import app.moon2.TaskFilter;
import app.moon2.DateUtils;

/**
 * Reads moon data held by MoonDataStore.INSTANCE. Most methods require getData() to be loaded and
 * throw NullPointerException through checkNotNull when it is not.
 */
public final class DataDaoImpl implements MoonDataDao {

    private final Context context;
    private final MoonDataMapper transformer;
    private final AstronomyUtil astronomyUtils;
    private final AppSettings preferenceUtils;

    public DataDaoImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.transformer = new MoonDataMapper();
        this.astronomyUtils = new AstronomyUtil();
        this.preferenceUtils = new AppSettings(context);
    }

    // special moon events

    private void addSpecialMoonEvents(DayInformation day) {
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JMoonEvent> specials = data.getEvents();
        for (JMoonEvent jspecial : specials) {
            // Only Blood and Blue events change the day. Each one overrides the phase (8 or 9) and
            // the peak time. If several match the same day, the last one in the list wins.
            if (DateUtils.isSameDay(jspecial.getDate(), day.getDay()) && jspecial.getType() != null) {
                switch (jspecial.getType()) {
                    case Blood:
                        day.setPhase(8);
                        day.setMoonPeak(jspecial.getDate());
                        break;
                    case Blue:
                        day.setPhase(9);
                        day.setMoonPeak(jspecial.getDate());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // tasks

    /**
     * Adds the tasks to the category, sorted by header.
     */
    private void addTasks(Category category, List<JTask> tasks) {
        List<Task> mtasks = new ArrayList<>();
        for (JTask jt : tasks) {
            Task t = MoonDataMapper.toTask$default(transformer, jt, null, 2, null);
            mtasks.add(t);
        }
        ArrayList<Task> sorted = new ArrayList<>(
                CollectionsKt.sortedWith(mtasks, new DataDaoImpl$addTasks$$inlined$sortedBy$1<>()));
        category.setTasks(sorted);
    }

    /**
     * Keeps tasks in their original order, dropping any whose name equals an Ignored id. An empty
     * ignore list keeps all tasks.
     */
    private List<JTask> filterTasks(List<JTask> tasks, List<Ignored> ignoredTasks) {
        Iterable<JTask> iterable = tasks;
        List<JTask> destination = new ArrayList<>();
        Iterator<JTask> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            JTask task = iterator.next();
            Ignored igno = null;
            for (Ignored includedTask : ignoredTasks) {
                if (Intrinsics.areEqual(includedTask.getId(), task.getName())) {
                    igno = includedTask;
                    break;
                }
            }
            boolean filtered = igno == null;
            if (!filtered) {
                continue;
            }
            destination.add(task);
        }
        return destination;
    }

    private JTask findTask(String taskId) {
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JTask> tasks = data.getTasks();
        Iterator iterator = tasks.iterator();
        Object object;
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            JTask task = (JTask) object;
            if (Intrinsics.areEqual(task.getName(), taskId)) {
                break;
            }
        }
        JTask jTask = (JTask) object;
        // Throws NullPointerException when no task has this name. When names repeat, the first
        // match is returned.
        Intrinsics.checkNotNull(jTask);
        return jTask;
    }

    /**
     * Checks whether the weight passes the given task filter.
     */
    private boolean isCorrectWeight(Weight w, TaskFilter filter) {
        switch (filter) {
            case All:
                return true;
            case OnlyGood:
                return w == Weight.Good || w == Weight.Best;
            // Passes both extremes, Worst and Best. Good passes OnlyGood but not OnlyVeryGood.
            case OnlyVeryGoodVeryBad:
                return w == Weight.Worst || w == Weight.Best;
            case OnlyVeryGood:
                return w == Weight.Best;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public DayInformation fetchDayInformation(Date day) {
        Intrinsics.checkNotNullParameter(day, "day");
        Astronomy.Coor moonInformation = astronomyUtils.getMoonInformationWithFixedMoon(day);
        String signName = moonInformation.getSign();
        Intrinsics.checkNotNull(signName);
        int moonPhase = moonInformation.getMoonPhase();
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JSign> allSigns = data.getSigns();
        JSign sign = null;
        Iterator iterator = allSigns.iterator();
        Object object;
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            JSign signS = (JSign) object;
            if (Intrinsics.areEqual(signS.getId(), signName)) {
                break;
            }
        }
        JSign s = (JSign) object;
        // The computed sign id must exist in the data's signs, otherwise this throws.
        Intrinsics.checkNotNull(s);
        sign = s;
        Sign signModel = transformer.toSign(sign);
        Date moonPeak = moonInformation.getMoonPeakTime();
        Date signSwitch = moonInformation.getSignSwitchTime();
        DayInformation dayinfo = new DayInformation(day, moonPhase, signModel, moonPeak, signSwitch);
        // Special events apply only to phase-4 days, and only when the subscription is enabled.
        if (moonPhase == 4) {
            SubscriptionHandler handler = new SubscriptionHandler(context);
            if (handler.isSubscribed()) {
                addSpecialMoonEvents(dayinfo);
            }
        }
        return dayinfo;
    }

    @Override
    public Map<Date, DayInformation> fetchMonthInformation(String monthYear) {
        Intrinsics.checkNotNullParameter(monthYear, "monthYear");
        // HashMap keeps no date order, so callers must sort the keys themselves if they need
        // calendar order.
        Map<Date, DayInformation> days = new HashMap<>();
        List<Date> datesInMonth = getDaysInMonth(monthYear);
        for (Date day : datesInMonth) {
            DayInformation value = fetchDayInformation(day);
            days.put(day, value);
        }
        return days;
    }

    @Override
    public ArrayList<Category> fetchTasks(DayInformation dayInformation, List<Ignored> ignoredTasks) {
        Intrinsics.checkNotNullParameter(dayInformation, "dayInformation");
        Intrinsics.checkNotNullParameter(ignoredTasks, "ignoredTasks");
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        HashMap linkagesDataMap = store.getLinkages();

        ArrayList categoryList = transformer.toCategories(data);
        Object object = linkagesDataMap.get(store.dayKey(dayInformation));
        // The linkages map must hold an entry for this day's key, otherwise this throws.
        Intrinsics.checkNotNull(object);
        List taskInCategories = (List)object;
        // Ignored tasks and the weight filter are applied before tasks are assigned to categories.
        // A category can therefore end up with no tasks.
        taskInCategories = applyFilter(taskInCategories, ignoredTasks);

        ArrayList categories = applyFilter(categoryList);
        for (Object object2 : categories) {
            Category c = (Category)object2;
            c.setTasks(transformer.tasksInCategory(taskInCategories, c));
        }
        return applySort(categories);
    }

    @Override
    public ArrayList<Category> getAllCategories() {
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData it = store.getData();
        ArrayList allCats = transformer.toCategories(it);
        ArrayList filteredCategories = new ArrayList();
        String sorting = preferenceUtils.getCategoriesSort();
        // With a saved order, only the listed ids are returned, in that order. Ids are trimmed,
        // unknown ids are skipped, and unlisted categories are dropped. For example, "y, x"
        // returns y then x.
        if (!StringsKt.isBlank(sorting)) {
            List<String> parts = StringsKt.split(sorting, new String[]{","}, false, 0);
            for (String string : parts) {
                Object obj;
                Iterator iterator2 = allCats.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator2.next();
                    Category category = (Category)obj;
                    if (Intrinsics.areEqual(category.getId(), StringsKt.trim(string).toString())) {
                        break;
                    }
                }
                Category c = (Category)obj;
                if (c != null) {
                    filteredCategories.add(c);
                }
            }
            allCats = filteredCategories;
        }
        return allCats;
    }

    @Override
    public ArrayList<Sign> getAllSigns() {
        ArrayList list = new ArrayList();
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JSign> signs = data.getSigns();
        for (JSign signS : signs) {
            Sign sign = transformer.toSign(signS);
            list.add(sign);
        }
        return list;
    }

    @Override
    public ArrayList<Category> getAllTasks(List<Ignored> ignoredTasks) {
        Intrinsics.checkNotNullParameter(ignoredTasks, "ignoredTasks");
        ArrayList categoryList = getAllCategories();

        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JTask> alltasks = data.getTasks();
        List<JTask> tasks = filterTasks(alltasks, ignoredTasks);

        for (Object object : categoryList) {
            Category category = (Category)object;
            Iterable<JTask> iterable = tasks;
            Collection<JTask> destination = new ArrayList<>();
            Iterator<JTask> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                JTask task = iterator.next();
                boolean bl = Intrinsics.areEqual(task.getCategory(), category.getId());
                if (!bl) {
                    continue;
                }
                destination.add(task);
            }
            addTasks(category, (List<JTask>) destination);
        }
        return categoryList;
    }

    // task

    @Override
    public Task getTaskWithId(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        JTask tj = findTask(taskId);
        Task t = MoonDataMapper.toTask$default(transformer, tj, null, 2, null);
        return t;
    }

    @Override
    public Sign getSignById(String signId) {
        Intrinsics.checkNotNullParameter(signId, "signId");
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JSign> allSigns = data.getSigns();
        Iterator iterator = allSigns.iterator();
        Object object;
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            JSign signS = (JSign) object;
            if (Intrinsics.areEqual(signS.getId(), signId)) {
                break;
            }
        }
        JSign s = (JSign) object;
        Intrinsics.checkNotNull(s);
        Sign toSign = transformer.toSign(s);
        return toSign;
    }

    @Override
    public ArrayList<com.ixnora.of.couple.moony.data.model.MoonEvent> getMoonEvents() {
        ArrayList list = new ArrayList();
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JMoonEvent> events = data.getEvents();
        for (JMoonEvent jev : events) {
            MoonEvent event = transformer.toMoonEvent(jev);
            list.add(event);
        }
        return list;
    }

    // astronomy sensibles

    @Override
    public Date getFullOrNewMoonTime(String moonType, Date date) {
        Intrinsics.checkNotNullParameter(moonType, "moonType");
        Intrinsics.checkNotNullParameter(date, "date");
        return astronomyUtils.getFullOrNewMoonTime(moonType, date);
    }

    @Override
    public ArrayList<Pair<String, Date>> getNextMoonPeaks() {
        ArrayList list = new ArrayList();
        Calendar endTime = DateUtils.startOfTodayCalendar();
        // Field 2 is Calendar.MONTH, so the scan covers 15 months starting at today's midnight.
        endTime.add(2, 15);
        Calendar currentDay = DateUtils.startOfTodayCalendar();
        while (currentDay.getTimeInMillis() < endTime.getTime().getTime()) {
            AstronomyUtil astronomyUtils = this.astronomyUtils;
            Date date = currentDay.getTime();
            Intrinsics.checkNotNullExpressionValue(date, "currentDay.time");
            Astronomy.Coor coor = astronomyUtils.getMoonInformationWithFixedMoon(date);
            // One probe per day. Every day reporting phase 4 adds a "full" entry, and every day
            // reporting phase 0 adds a "new" entry.
            if (coor.getMoonPhase() == 4) {
                list.add(new Pair<>("full", currentDay.getTime()));
            }
            if (coor.getMoonPhase() == 0) {
                list.add(new Pair<>("new", currentDay.getTime()));
            }
            // Field 5 is Calendar.DAY_OF_MONTH, which advances the probe by one day.
            currentDay.add(5, 1);
        }
        return list;
    }

    // helpers

    private  List<Linkage> applyFilter(List<Linkage> linkages, List<Ignored> ignoredTasks) {
        // The filter is read once, so all linkages in this call are judged against the same
        // setting.
        TaskFilter filter = preferenceUtils.getDefaultFilter();
        Iterable<Linkage> iterable = linkages;
        List<Linkage> destination = new ArrayList<>();
        Iterator<Linkage> iterator2 = iterable.iterator();
        while (iterator2.hasNext()) {
            Linkage link = iterator2.next();
            Ignored p1 = null;
            for (Ignored ignoredLink : ignoredTasks) {
                if (Intrinsics.areEqual(ignoredLink.getId(), link.getTask().getName())) {
                    p1 = ignoredLink;
                    break;
                }
            }
            boolean filtered = p1 == null;
            if (!filtered) {
                continue;
            }
            destination.add(link);
        }
        Iterable<Linkage> notIgnored = destination;
        destination = new ArrayList<>();
        iterator2 = notIgnored.iterator();
        while (iterator2.hasNext()) {
            Linkage link = iterator2.next();
            Weight weight = link.getWeight();
            boolean filtered = isCorrectWeight(weight, filter);
            if (!filtered) {
                continue;
            }
            destination.add(link);
        }
        return destination;
    }

    private ArrayList<Category> applyFilter(ArrayList<Category> categories) {
        ArrayList filteredCategories = new ArrayList();
        String allowedCategories = preferenceUtils.getCategoriesNew();
        // "init" means no category filter has been set, so every category passes.
        if (Intrinsics.areEqual(allowedCategories, "init")) {
            return categories;
        }
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            Category category = (Category)iterator.next();
            // The id must be one of the saved comma-separated ids, e.g. id "fruit" does not pass
            // in "fruits".
            if (!StringsKt.split(allowedCategories, new String[]{","}, false, 0).contains(category.getId())) continue;
            filteredCategories.add(category);
        }
        return filteredCategories;
    }

    private ArrayList<Category> applySort(ArrayList<Category> categories) {
        ArrayList sortedCatList = new ArrayList();
        boolean  tasksSorted = preferenceUtils.isSortByName();
        String result = preferenceUtils.getCategoriesSort();
        // Same ordering rule as getAllCategories. Categories absent from the saved order are
        // dropped.
        if (!StringsKt.isBlank(result)) {
            List<String> parts = StringsKt.split(result, new String[]{","}, false, 0);
            for (String s : parts) {
                Object obj;
                Iterator iterator2 = categories.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator2.next();
                    Category category = (Category)obj;
                    if (Intrinsics.areEqual(category.getId(), StringsKt.trim(s).toString())) {
                        break;
                    }
                }
                Category c = (Category)obj;
                if (c != null) {
                    sortedCatList.add(c);
                    continue;
                }
                continue;
            }
            categories = sortedCatList;
        }
        for (Category category : categories) {
            ArrayList<Task> list;
            // Sorts by header alone, or by weight with header breaking ties. Both sorts are
            // stable, so equal keys keep their previous order.
            if (tasksSorted) {
                ArrayList<Task> list2 = new ArrayList<>(
                        CollectionsKt.sortedWith(category.getTasks(),
                                new DataDaoImpl$applySort$$inlined$compareBy$1<>()));
                list = list2;
            } else {
                ArrayList<Task> list3 = new ArrayList<>(
                        CollectionsKt.sortedWith(category.getTasks(),
                                ComparisonsKt.compareBy(
                                        DataDaoImpl$applySort$3.INSTANCE,
                                        DataDaoImpl$applySort$4.INSTANCE)));
                list = list3;
            }
            category.setTasks(list);
        }
        return categories;
    }

    /**
     * Returns the dates of all days in the month given by a "year|month" key.
     */
    private  List<Date> getDaysInMonth(String monthYearKey) {
        ArrayList<Date> dates = new ArrayList<>();
        // Throws NumberFormatException on non-numeric parts and IndexOutOfBoundsException when
        // there is no "|".
        List<String> key = StringsKt.split(monthYearKey, new String[]{"|"}, false, 0);
        int year = Integer.parseInt(key.get(0));
        int month = Integer.parseInt(key.get(1));
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, so a month value of 1 means February. The time of day stays
        // that of getInstance, so the dates are not midnights.
        cal.set(year, month, 1);
        // Field 5 is DAY_OF_MONTH. For a 30-day month, max is 30 and the loop adds 30 dates.
        int max = cal.getActualMaximum(5);
        if (1 > max) {
            return dates;
        }
        while (true) {
            Date date = cal.getTime();
            dates.add(date);
            cal.add(5, 1);
            if (max == 1) break;
            max--;
        }
        return dates;
    }
}
