/*
 * Answers the app's moon-calendar queries by combining astronomical calculations with the parsed
 * JSON held in the MoonDataStore singleton. Day and month lookups compute the moon phase and sign
 * for each date, and on a phase-4 day a listed special event may override the phase for a
 * subscribed user. Task lookups start from the store's per-day linkages or its full task list.
 * They drop ignored tasks and those failing the saved weight filter, keep only allowed categories
 * in the saved category order, then sort tasks by header or by weight and header. Many methods
 * check that the store's data is loaded and throw when it is null or when a looked-up id has no
 * match.
 */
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.moon2.AppSettings;
import app.moon2.TaskFilter;
import app.moon2.DateUtils;

public final class DataDaoImpl implements MoonDataDao {

    /**
     * Kept only to build a SubscriptionHandler on phase-4 days.
     */
    private final Context context;
    private final MoonDataMapper mapper;
    private final AstronomyUtil astronomyUtil;
    /**
     * Source of the task filter, allowed categories, category order and sort mode; these are read
     * on every call, so a changed setting applies to the next query.
     */
    private final AppSettings settings;

    /**
     * Each instance makes its own mapper, astronomy helper and settings reader, while the JSON
     * data itself is shared through the store singleton.
     */
    public DataDaoImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.mapper = new MoonDataMapper();
        this.astronomyUtil = new AstronomyUtil();
        this.settings = new AppSettings(context);
    }

    // special moon events

    private void addSpecialMoonEvents(DayInformation day) {
        // Scans every event for one on the same calendar day as the given day: Blood sets phase 8
        // and Blue sets phase 9, and the event's date becomes the peak time; if several match, the
        // last Blood or Blue event wins because each overwrites the phase.
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JMoonEvent> events = data.getEvents();
        for (JMoonEvent event : events) {
            // Events without a type are skipped before the switch, because switching on a null
            // enum throws.
            if (DateUtils.isSameDay(event.getDate(), day.getDay()) && event.getType() != null) {
                switch (event.getType()) {
                    case Blood:
                        day.setPhase(8);
                        day.setMoonPeak(event.getDate());
                        break;
                    case Blue:
                        day.setPhase(9);
                        day.setMoonPeak(event.getDate());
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
        List<Task> modelTasks = new ArrayList<>();
        for (JTask jsonTask : tasks) {
            // Every task is mapped with weight Best regardless of day, so weight plays no part in
            // this listing.
            modelTasks.add(mapper.toTask(jsonTask, Weight.Best));
        }
        ArrayList<Task> sorted = new ArrayList<>(
                CollectionsKt.sortedWith(modelTasks, new HeaderComparator<>()));
        category.setTasks(sorted);
    }

    /**
     * Keeps, in their original order, the tasks whose name equals no Ignored id; an empty ignore
     * list keeps every task, and the cost is tasks times ignored entries.
     */
    private List<JTask> filterTasks(List<JTask> tasks, List<Ignored> ignoredTasks) {
        List<JTask> destination = new ArrayList<>();
        Iterator<JTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            JTask task = iterator.next();
            Ignored ignored = null;
            for (Ignored ignoredTask : ignoredTasks) {
                if (Intrinsics.areEqual(ignoredTask.getId(), task.getName())) {
                    ignored = ignoredTask;
                    break;
                }
            }
            if (ignored != null) {
                continue;
            }
            destination.add(task);
        }
        return destination;
    }

    /**
     * Linear search by task name that returns the first match; checkNotNull throws when no task
     * has that name, so callers must pass an existing id.
     */
    private JTask findTask(String taskId) {
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JTask> tasks = data.getTasks();
        Iterator<JTask> iterator = tasks.iterator();
        JTask task;
        while (true) {
            if (!iterator.hasNext()) {
                task = null;
                break;
            }
            task = iterator.next();
            if (Intrinsics.areEqual(task.getName(), taskId)) {
                break;
            }
        }
        Intrinsics.checkNotNull(task);
        return task;
    }

    /**
     * Checks whether the weight passes the given task filter.
     */
    private boolean isCorrectWeight(Weight w, TaskFilter filter) {
        // Example: with OnlyVeryGoodVeryBad, Worst and Best pass while Good fails; with OnlyGood,
        // Good and Best pass.
        switch (filter) {
            case All:
                return true;
            case OnlyGood:
                return w == Weight.Good || w == Weight.Best;
            case OnlyVeryGoodVeryBad:
                return w == Weight.Worst || w == Weight.Best;
            case OnlyVeryGood:
                return w == Weight.Best;
        }
        // Reached only if a TaskFilter constant has no case above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public DayInformation fetchDayInformation(Date day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // Phase and sign come from the astronomy helper; the phase number is stored as is and is
        // only changed below on a phase-4 day.
        Astronomy.Coor moonInformation = astronomyUtil.getMoonInformationWithFixedMoon(day);
        String signName = moonInformation.getSign();
        Intrinsics.checkNotNull(signName);
        int moonPhase = moonInformation.getMoonPhase();
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JSign> allSigns = data.getSigns();
        Iterator<JSign> iterator = allSigns.iterator();
        JSign sign;
        // Picks the first sign whose id equals the computed sign name; checkNotNull throws when
        // the data lacks that sign.
        while (true) {
            if (!iterator.hasNext()) {
                sign = null;
                break;
            }
            sign = iterator.next();
            if (Intrinsics.areEqual(sign.getId(), signName)) {
                break;
            }
        }
        Intrinsics.checkNotNull(sign);
        Sign signModel = mapper.toSign(sign);
        Date moonPeak = moonInformation.getMoonPeakTime();
        Date signSwitch = moonInformation.getSignSwitchTime();
        DayInformation dayInfo = new DayInformation(day, moonPhase, signModel, moonPeak, signSwitch);
        // Special events apply only on phase-4 days for subscribed users, and a new
        // SubscriptionHandler is made for each such day.
        if (moonPhase == 4) {
            SubscriptionHandler handler = new SubscriptionHandler(context);
            if (handler.isSubscribed()) {
                addSpecialMoonEvents(dayInfo);
            }
        }
        return dayInfo;
    }

    @Override
    public Map<Date, DayInformation> fetchMonthInformation(String monthYear) {
        Intrinsics.checkNotNullParameter(monthYear, "monthYear");
        // One fetchDayInformation call, and so one astronomy calculation, per day; the map is
        // keyed by the exact Date objects from getDaysInMonth and keeps no date order.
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
        // Linkages are grouped under a day key that the store derives from the DayInformation;
        // checkNotNull below throws when that day has no entry.
        HashMap linkagesByDay = store.getLinkages();

        ArrayList categoryList = mapper.toCategories(data);
        Object dayLinkages = linkagesByDay.get(store.dayKey(dayInformation));
        Intrinsics.checkNotNull(dayLinkages);
        List linkages = (List) dayLinkages;
        // Filters by ignore list first, then by the saved weight filter, keeping link order.
        linkages = applyFilter(linkages, ignoredTasks);

        // Categories are filtered by the allowed list before tasks are attached, so hidden
        // categories never receive tasks.
        ArrayList<Category> categories = applyFilter(categoryList);
        for (Category category : categories) {
            // tasksInCategory picks this category's links from the filtered list and replaces the
            // category's task list.
            category.setTasks(mapper.tasksInCategory(linkages, category));
        }
        return applySort(categories);
    }

    @Override
    public ArrayList<Category> getAllCategories() {
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        ArrayList allCats = mapper.toCategories(data);
        ArrayList filteredCategories = new ArrayList();
        // A blank sort setting returns every category in data order; otherwise only categories
        // named in the comma list survive, in the list's order, and an id listed twice is added
        // twice. For example, "b, a" over categories a, b, c yields b then a and drops c.
        String sorting = settings.getCategoriesSort();
        if (!StringsKt.isBlank(sorting)) {
            List<String> parts = StringsKt.split(sorting, new String[]{","}, false, 0);
            for (String id : parts) {
                Iterator<Category> iterator = allCats.iterator();
                Category category;
                while (true) {
                    if (!iterator.hasNext()) {
                        category = null;
                        break;
                    }
                    category = iterator.next();
                    // Ids from the setting are trimmed before comparing, so "a, b" matches ids a
                    // and b.
                    if (Intrinsics.areEqual(category.getId(), StringsKt.trim(id).toString())) {
                        break;
                    }
                }
                if (category != null) {
                    filteredCategories.add(category);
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
        for (JSign jsonSign : signs) {
            list.add(mapper.toSign(jsonSign));
        }
        return list;
    }

    @Override
    public ArrayList<Category> getAllTasks(List<Ignored> ignoredTasks) {
        Intrinsics.checkNotNullParameter(ignoredTasks, "ignoredTasks");
        // Categories come in saved order; each then gets the non-ignored tasks whose category
        // field equals its id, sorted by header, and tasks whose category is not among them are
        // left out.
        ArrayList<Category> categoryList = getAllCategories();

        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JTask> allTasks = data.getTasks();
        List<JTask> tasks = filterTasks(allTasks, ignoredTasks);

        for (Category category : categoryList) {
            List<JTask> destination = new ArrayList<>();
            Iterator<JTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                JTask task = iterator.next();
                if (!Intrinsics.areEqual(task.getCategory(), category.getId())) {
                    continue;
                }
                destination.add(task);
            }
            addTasks(category, destination);
        }
        return categoryList;
    }

    // task

    @Override
    public Task getTaskWithId(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // findTask throws when no task has this id; the task is mapped with weight Best, as in
        // getAllTasks.
        JTask jsonTask = findTask(taskId);
        return mapper.toTask(jsonTask, Weight.Best);
    }

    @Override
    public Sign getSignById(String signId) {
        Intrinsics.checkNotNullParameter(signId, "signId");
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JSign> allSigns = data.getSigns();
        // Same first-match sign lookup as in fetchDayInformation; throws when no sign has this id.
        Iterator<JSign> iterator = allSigns.iterator();
        JSign sign;
        while (true) {
            if (!iterator.hasNext()) {
                sign = null;
                break;
            }
            sign = iterator.next();
            if (Intrinsics.areEqual(sign.getId(), signId)) {
                break;
            }
        }
        Intrinsics.checkNotNull(sign);
        return mapper.toSign(sign);
    }

    @Override
    public ArrayList<MoonEvent> getMoonEvents() {
        // One MoonEvent per JSON event, in data order.
        ArrayList list = new ArrayList();
        MoonDataStore store = MoonDataStore.INSTANCE;
        JData data = store.getData();
        Intrinsics.checkNotNull(data);
        List<JMoonEvent> events = data.getEvents();
        for (JMoonEvent jsonEvent : events) {
            list.add(mapper.toMoonEvent(jsonEvent));
        }
        return list;
    }

    // astronomy sensibles

    @Override
    public Date getFullOrNewMoonTime(String moonType, Date date) {
        Intrinsics.checkNotNullParameter(moonType, "moonType");
        Intrinsics.checkNotNullParameter(date, "date");
        // Delegates unchanged to the astronomy helper.
        return astronomyUtil.getFullOrNewMoonTime(moonType, date);
    }

    @Override
    public ArrayList<Pair<String, Date>> getNextMoonPeaks() {
        ArrayList list = new ArrayList();
        // Steps one day at a time from today's midnight and passes each midnight to the astronomy
        // helper. Phase 4 is labelled full and phase 0 new, and the stored date is that midnight,
        // not a peak time. If a phase repeats on consecutive days, each such day is listed.
        Calendar endTime = DateUtils.startOfTodayCalendar();
        // The scan covers 15 months starting at today's midnight.
        endTime.add(Calendar.MONTH, 15);
        Calendar currentDay = DateUtils.startOfTodayCalendar();
        // The end bound is exclusive: the last midnight tested is the day before the end.
        while (currentDay.getTimeInMillis() < endTime.getTime().getTime()) {
            Date date = currentDay.getTime();
            Intrinsics.checkNotNullExpressionValue(date, "currentDay.time");
            Astronomy.Coor coor = astronomyUtil.getMoonInformationWithFixedMoon(date);
            if (coor.getMoonPhase() == 4) {
                list.add(new Pair<>("full", currentDay.getTime()));
            }
            if (coor.getMoonPhase() == 0) {
                list.add(new Pair<>("new", currentDay.getTime()));
            }
            // Calendar.add rolls over month and year ends.
            currentDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    // helpers

    private List<Linkage> applyFilter(List<Linkage> linkages, List<Ignored> ignoredTasks) {
        // Two passes that keep link order: the first drops links whose task name matches an
        // Ignored id, the second drops links whose weight fails the saved filter.
        TaskFilter filter = settings.getDefaultFilter();
        List<Linkage> destination = new ArrayList<>();
        Iterator<Linkage> iterator = linkages.iterator();
        while (iterator.hasNext()) {
            Linkage link = iterator.next();
            Ignored ignored = null;
            for (Ignored ignoredTask : ignoredTasks) {
                if (Intrinsics.areEqual(ignoredTask.getId(), link.getTask().getName())) {
                    ignored = ignoredTask;
                    break;
                }
            }
            if (ignored != null) {
                continue;
            }
            destination.add(link);
        }
        Iterable<Linkage> notIgnored = destination;
        destination = new ArrayList<>();
        iterator = notIgnored.iterator();
        while (iterator.hasNext()) {
            Linkage link = iterator.next();
            if (!isCorrectWeight(link.getWeight(), filter)) {
                continue;
            }
            destination.add(link);
        }
        return destination;
    }

    private ArrayList<Category> applyFilter(ArrayList<Category> categories) {
        ArrayList filteredCategories = new ArrayList();
        // The value "init" skips filtering and returns the given list itself rather than a copy.
        String allowedCategories = settings.getCategoriesNew();
        if (Intrinsics.areEqual(allowedCategories, "init")) {
            return categories;
        }
        Iterator<Category> iterator = categories.iterator();
        while (iterator.hasNext()) {
            Category category = iterator.next();
            // The id must be one of the saved comma-separated ids, e.g. id "fruit" does not pass
            // in "fruits".
            if (!StringsKt.split(allowedCategories, new String[]{","}, false, 0).contains(category.getId())) continue;
            filteredCategories.add(category);
        }
        return filteredCategories;
    }

    private ArrayList<Category> applySort(ArrayList<Category> categories) {
        ArrayList sortedCatList = new ArrayList();
        // Category order follows the same rule as getAllCategories: a non-blank sort setting keeps
        // only the listed ids, in listed order. Tasks inside each category are then sorted by
        // header alone or by weight first and header second.
        boolean sortByHeader = settings.isSortByName();
        String sorting = settings.getCategoriesSort();
        if (!StringsKt.isBlank(sorting)) {
            List<String> parts = StringsKt.split(sorting, new String[]{","}, false, 0);
            for (String id : parts) {
                Iterator<Category> iterator = categories.iterator();
                Category category;
                while (true) {
                    if (!iterator.hasNext()) {
                        category = null;
                        break;
                    }
                    category = iterator.next();
                    if (Intrinsics.areEqual(category.getId(), StringsKt.trim(id).toString())) {
                        break;
                    }
                }
                if (category != null) {
                    sortedCatList.add(category);
                }
            }
            categories = sortedCatList;
        }
        for (Category category : categories) {
            ArrayList<Task> list;
            // In the else branch, compareBy uses the Weight enum's natural order, which is its
            // declaration order, and header breaks ties between equal weights.
            if (sortByHeader) {
                list = new ArrayList<>(
                        CollectionsKt.sortedWith(category.getTasks(),
                                new HeaderComparator<>()));
            } else {
                list = new ArrayList<>(
                        CollectionsKt.sortedWith(category.getTasks(),
                                ComparisonsKt.compareBy(
                                        WeightKey.INSTANCE,
                                        HeaderKey.INSTANCE)));
            }
            category.setTasks(list);
        }
        return categories;
    }

    /**
     * Returns the dates of all days in the month given by a "year|month" key.
     */
    private List<Date> getDaysInMonth(String monthYearKey) {
        ArrayList<Date> dates = new ArrayList<>();
        // The month part goes straight into Calendar.set, so it is 0-based: a key with month 1
        // yields February's days. A key without "|" or with a non-numeric part throws.
        List<String> key = StringsKt.split(monthYearKey, new String[]{"|"}, false, 0);
        int year = Integer.parseInt(key.get(0));
        int month = Integer.parseInt(key.get(1));
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        // For a 30-day month, max is 30 and the loop adds 30 dates.
        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (1 > max) {
            return dates;
        }
        // max counts the days left: each pass adds the current date, then advances one day, and
        // the loop stops after the last day.
        while (true) {
            Date date = cal.getTime();
            dates.add(date);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            if (max == 1) break;
            max--;
        }
        return dates;
    }

    /**
     * Orders tasks by header with compareValues, which puts a null header before any non-null one;
     * elements must be Task or the cast throws.
     */
    static final class HeaderComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((Task) t).getHeader(), ((Task) t2).getHeader());
        }
    }

    /**
     * Key function for compareBy that yields a task's weight; a single shared instance suffices
     * since it holds no state.
     */
    static final class WeightKey extends Lambda<Comparable<?>> implements Function1<Task, Comparable<?>> {
        public static final WeightKey INSTANCE = new WeightKey();

        WeightKey() {
            super(1);
        }

        @Override
        public final Comparable<?> invoke(Task it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getWeight();
        }
    }

    /**
     * Key function for compareBy that yields a task's header, used as the tie-breaker after
     * weight.
     */
    static final class HeaderKey extends Lambda<Comparable<?>> implements Function1<Task, Comparable<?>> {
        public static final HeaderKey INSTANCE = new HeaderKey();

        HeaderKey() {
            super(1);
        }

        @Override
        public final Comparable<?> invoke(Task it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getHeader();
        }
    }
}
