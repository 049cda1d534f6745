/*
 * Collects the date helpers of the moon screens. It offers formatters built on each call from
 * localeUtils and day and month comparisons on Calendar fields in the default time zone. It also
 * builds start-of-day calendars and a 42-cell month grid that starts on Monday. Days stored as
 * comma-separated epoch-millisecond strings are parsed and toggled through isSameDay, so any time
 * within a day counts for that day. The only shared state is localeUtils and the per-thread
 * ddMMyyyy format.
 */
package app.moon2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.util.SparseArray;

import com.ixnora.of.couple.moony.R;

import com.ixnora.of.couple.moony.data.model.enums.LanguageEnum;

import kotlin.collections.CollectionsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class DateUtils {
    /**
     * The instance methods, such as formatDayLabel and addDays, are reached through this object.
     * The private constructor allows no other instance.
     */
    public static final DateUtils instance = new DateUtils();
    /**
     * Supplies the locale and language for the weekday, dotted and time formats, and is shared by
     * every caller.
     */
    private static LocaleUtils localeUtils = new LocaleUtils(null, null, 3, null);
    /**
     * SimpleDateFormat is not thread safe, so each thread gets its own ddMMyyyy instance.
     */
    private static final ThreadLocal dateFormatHolder = new ThreadLocal() {
        @Override
        protected DateFormat initialValue() {
            // Built on each thread's first get(), using the default locale at that moment.
            return new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        }
    };

    private DateUtils() {
    }

    public static final SimpleDateFormat weekdayFormat() {
        // A new formatter is made on each call, so callers never share one across threads and a
        // changed localeUtils locale is picked up.
        return new SimpleDateFormat("EEE", localeUtils.getLocale());
    }

    public static final SimpleDateFormat dottedDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", localeUtils.getLocale());
    }

    /**
     * The 12-hour pattern with AM/PM is used only for English in 12-hour mode; every other
     * language gets HH:mm.
     */
    public static final SimpleDateFormat timeFormat(boolean is24HourMode) {
        boolean english = localeUtils.getLanguage() == LanguageEnum.EN;
        // English in 12-hour mode gives a time such as 07:05 PM. Any other language in 12-hour
        // mode still gives 19:05.
        return (is24HourMode || !english) ? new SimpleDateFormat("HH:mm", localeUtils.getLocale()) : new SimpleDateFormat("hh:mm a", localeUtils.getLocale());
    }

    /**
     * The same test as isSameDay(date, new Date()).
     */
    public static final boolean isToday(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar today = Calendar.getInstance();
        // Compared in the default time zone.
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Compares the year, month and day fields, not milliseconds. So 00:10 and 23:50 of one local
     * day match, while 23:59 and 00:01 of two adjacent days do not.
     */
    public static final boolean isSameDay(Date date1, Date date2) {
        Intrinsics.checkNotNullParameter(date1, "date1");
        Intrinsics.checkNotNullParameter(date2, "date2");
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    public static final ThreadLocal<DateFormat> getDateFormatHolder() {
        // Callers call get() on the holder to obtain their own thread's formatter.
        return dateFormatHolder;
    }

    /**
     * Gives the weekday, or the today string for the current day, then a comma and dd.MM.yyyy.
     */
    public final String formatDayLabel(Context context, Date day) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(day, "day");
        // Starts with the weekday abbreviation in the localeUtils locale, for example Mon.
        String label = weekdayFormat().format(day);
        if (isSameDay(day, new Date())) {
            String today = context.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(today, "context.getString(R.string.today)");
            label = today;
        }
        return label + ", " + dottedDateFormat().format(day);
    }

    public final boolean isTwoDaysAgo(Date toCheck) {
        Intrinsics.checkNotNullParameter(toCheck, "toCheck");
        // The reference keeps the current time of day. That does not matter, because isSameDay
        // compares only the day fields.
        Calendar twoDaysAgo = Calendar.getInstance();
        // add() carries across month and year boundaries.
        twoDaysAgo.add(Calendar.DAY_OF_YEAR, -2);
        Calendar toCheckDayBegin = Calendar.getInstance();
        toCheckDayBegin.setTime(toCheck);
        Date referenceTime = twoDaysAgo.getTime();
        Intrinsics.checkNotNullExpressionValue(referenceTime, "c1.time");
        Date checkTime = toCheckDayBegin.getTime();
        Intrinsics.checkNotNullExpressionValue(checkTime, "c2.time");
        return isSameDay(referenceTime, checkTime);
    }

    public final boolean isYesterday(Date toCheck) {
        Intrinsics.checkNotNullParameter(toCheck, "toCheck");
        Calendar yesterday = Calendar.getInstance();
        // Works like isTwoDaysAgo but goes one day back. From the 1st of a month, yesterday is the
        // last day of the previous month.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar toCheckDayBegin = Calendar.getInstance();
        toCheckDayBegin.setTime(toCheck);
        Date referenceTime = yesterday.getTime();
        Intrinsics.checkNotNullExpressionValue(referenceTime, "c1.time");
        Date checkTime = toCheckDayBegin.getTime();
        Intrinsics.checkNotNullExpressionValue(checkTime, "c2.time");
        return isSameDay(referenceTime, checkTime);
    }

    public final boolean isSameMonth(Date date1, Date date2) {
        Intrinsics.checkNotNullParameter(date1, "date1");
        Intrinsics.checkNotNullParameter(date2, "date2");
        Calendar month1 = Calendar.getInstance();
        Calendar month2 = Calendar.getInstance();
        month1.setTime(date1);
        month2.setTime(date2);
        // The year must match too, so the same month in different years gives false.
        return month1.get(Calendar.MONTH) == month2.get(Calendar.MONTH) && month1.get(Calendar.YEAR) == month2.get(Calendar.YEAR);
    }

    /**
     * Adding 3 to the 30th of a 31-day month gives the 2nd of the next month, and the time of day
     * is kept.
     */
    public final Date addDays(Date date, int days) {
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative days go backwards and overflow rolls into the next
        // month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return time;
    }

    /**
     * Gives today's key in the same ddMMyyyy form as the per-thread format, in the default time
     * zone.
     */
    public static final String todayKey() {
        // This uses the default locale, as dateFormatHolder does, not localeUtils.
        String format = new SimpleDateFormat("ddMMyyyy").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(SIMPLE_\u2026E_PATTERN).format(Date())");
        return format;
    }

    /**
     * Returns a fresh Calendar set to midnight at the start of the current local day, which
     * callers may change.
     */
    public static final Calendar startOfTodayCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Clears HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intrinsics.checkNotNullExpressionValue(calendar, "cal");
        return calendar;
    }

    /**
     * Works like startOfTodayCalendar but for the local day of the given date, discarding that
     * date's time fields.
     */
    public static final Calendar startOfDayCalendar(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intrinsics.checkNotNullExpressionValue(calendar, "cal");
        return calendar;
    }

    // Fills the 42 cells of a Monday based month grid and returns its first and last day
    public static final Pair monthGrid(Date month) {
        Intrinsics.checkNotNullParameter(month, "month");
        // The keys are the cell indexes 0 to 41, row by row, with each row starting on Monday.
        SparseArray result = new SparseArray();
        Calendar cal = Calendar.getInstance();
        cal.setTime(month);
        // Moving to the 1st gives the weekday that the month starts on. The loop below then walks
        // cal through the month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK gives Sunday 1 and Monday 2, so Monday gives offset 0 and Sunday gives -1,
        // mapped to 6. A month starting on Wednesday gives offset 2.
        int firstDayOffset = cal.get(Calendar.DAY_OF_WEEK) - 2;
        if (firstDayOffset == -1) {
            firstDayOffset = 6;
        }
        Calendar prevMonth = Calendar.getInstance();
        prevMonth.setTime(month);
        // Going back a month from the 31st, when the previous month has 30 days, clamps to the
        // 30th. The next line sets the day anyway.
        prevMonth.add(Calendar.MONTH, -1);
        // With offset 2 and a 31-day previous month, this starts at day 30 and fills cells 0 and 1
        // with the 30th and 31st.
        prevMonth.set(Calendar.DAY_OF_MONTH, (prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - firstDayOffset) + 1);
        for (int i = 0; i < firstDayOffset; i++) {
            result.put(i, prevMonth.getTime());
            prevMonth.add(Calendar.DAY_OF_MONTH, 1);
        }
        // cal is on the 1st here, so this is the length of the shown month.
        int daysInCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Current month days take cells offset up to offset plus month length minus 1.
        for (int i = firstDayOffset; i < daysInCurrentMonth + firstDayOffset; i++) {
            result.put(i, cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.setTime(month);
        nextMonth.add(Calendar.MONTH, 1);
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        // With offset 2, the loop above leaves prevMonth on the 1st of the shown month. For a
        // 30-day month, index is then 32, and cells 32 to 41 get the next month's 1st to 10th.
        int index = prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + firstDayOffset;
        // The grid is always 6 rows of 7 cells, so the next month fills the remaining cells up to
        // 42.
        for (int i = index; i < 42; i++) {
            result.put(i, nextMonth.getTime());
            nextMonth.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Returns the Date in cell 0 and the Date in the highest filled cell, which are the first
        // and last days of the grid. The SparseArray itself is not returned.
        return new Pair(result.get(0), result.get(result.size() - 1));
    }

    public static final boolean containsDay(String dayString, Date day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // A null dayString never contains a day.
        if (dayString == null || StringsKt.isBlank(dayString)) {
            return false;
        }
        // Spaces are removed before splitting, so "1, 2" gives the entries 1 and 2.
        Iterator it = new ArrayList<>(StringsKt.split(StringsKt.replace(dayString, " ", "", false), new String[]{","}, false, 0)).iterator();
        while (true) {
            if (it.hasNext()) {
                // Returns at the first entry that falls on the same local day as day. Entries are
                // neither sorted nor deduplicated.
                Object next = it.next();
                // Every entry is parsed as epoch milliseconds; a non-numeric entry throws
                // NumberFormatException.
                if (isSameDay(new Date(Long.parseLong((String) next)), day)) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    // Removes the day from the comma separated timestamps if present, otherwise adds it
    public static final String toggleDayInList(String dayString, Date day) {
        // Unlike containsDay, this rejects a null dayString at once. An empty string yields a list
        // with one new entry.
        Intrinsics.checkNotNullParameter(dayString, "dayString");
        Intrinsics.checkNotNullParameter(day, "day");
        ArrayList arrayList = new ArrayList(StringsKt.split(StringsKt.replace(dayString, " ", "", false), new String[]{","}, false, 0));
        // An empty list splits into one empty entry, which holds no day.
        arrayList.remove("");
        String existing = null;
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // Only the first entry on the same day is removed; further entries for that day
                // stay.
                if (isSameDay(new Date(Long.parseLong((String) next)), day)) {
                    existing = (String) next;
                    break;
                }
            } else {
                break;
            }
        }
        // Toggling a day that is present removes its entry. Toggling it again adds the timestamp
        // of the Date passed in, whose time of day may differ from the removed one.
        if (existing != null) {
            arrayList.remove(existing);
        } else {
            // The exact time of day is stored in milliseconds, not the start of the day.
            arrayList.add(String.valueOf(day.getTime()));
        }
        // A limit of -1 means no truncation, so the ellipsis never appears. Toggling a day that
        // matches 2 in "1,2" gives "1".
        return CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
    }
}
