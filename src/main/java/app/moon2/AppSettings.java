/*
 * Wraps the app's default SharedPreferences and reads or writes each setting under either a key
 * resolved from string resources or a literal key. The constructor runs three one-time migrations,
 * each guarded by its own boolean flag, before any getter is used. The first copies the legacy
 * "settings" file in. The other two turn an old design boolean and an old filter boolean into
 * string-coded enum choices. Enum settings are saved as the string form of a code and read back by
 * scanning the enum's values for an equal string, so writer and reader must agree on that form.
 */
package app.moon2;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnora.of.couple.moony.data.model.IconPrefix;
import com.ixnora.of.couple.moony.data.model.enums.Weight;

import com.ixnora.of.couple.moony.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class AppSettings {

    /**
     * The nested class holds no state or methods; this single instance is created when the class
     * loads.
     */
    public final static Companion Companion = new Companion(null);
    /**
     * Used to open the legacy preference file and to resolve most preference keys and icon labels
     * from resources on every call, so keys are never cached here.
     */
    private final Context appContext;
    /**
     * Assigned once in the constructor; every getter, setter and migration works on this same
     * default preference file.
     */
    private SharedPreferences prefs;

    public AppSettings(Context context) {
        // Fails immediately on a null context, before any preference file is opened.
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
        SharedPreferences defaultSharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        prefs = defaultSharedPreferences;
        // The legacy copy must run before the other two migrations. They read key_simple_design
        // and key_only_good_filter from the default preferences, and legacy values for those keys
        // are present only after being copied.
        migrateLegacyPreferences();
        migrateDesignSettings();
        migrateTaskFilter();
    }

    /**
     * Maps the old boolean to a CalendarStyle: true gives Simple, and false or unset gives Modern.
     * The choice is written as a string through setDesignStyle, so getDesignStyle can read it
     * back.
     */
    private final void migrateDesignSettings() {
        if (isDesignUpgraded()) {
            return;
        }
        if (isSimpleDesignStored()) {
            setDesignStyle(CalendarStyle.Simple);
        } else {
            setDesignStyle(CalendarStyle.Modern);
        }
        // The flag is committed only after the style, so a run interrupted before this point
        // simply repeats the migration on the next construction.
        markDesignUpgraded();
    }

    // Copies the old "settings" file into the default preferences once; a few list keys are stored as strings.
    private final void migrateLegacyPreferences() {
        if (isLegacySettingsUpgraded()) {
            return;
        }
        // Opened in private mode by name; if it was never written, getAll below is empty and only
        // the flag gets set.
        SharedPreferences legacyPrefs = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor defaultEditor = prefs.edit();
        Map legacyAll = legacyPrefs.getAll();
        Intrinsics.checkNotNullExpressionValue(legacyAll, "all");
        Iterator it = legacyAll.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Null values and any type not tested below, such as string sets, are skipped and so
            // lost when the legacy file is cleared.
            if (value != null) {
                if (value instanceof Boolean) {
                    defaultEditor.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    defaultEditor.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Integer) {
                    // These four keys are later read with getString and Integer.parseInt, so a
                    // legacy int such as 3 is stored as "3". Kept as an int, getString on them
                    // would throw ClassCastException.
                    if (Intrinsics.areEqual(key, appContext.getString(R.string.key_start_index))
                            || Intrinsics.areEqual(key, appContext.getString(R.string.key_display_mode))
                            || Intrinsics.areEqual(key, appContext.getString(R.string.key_grid_columns))
                            || Intrinsics.areEqual(key, appContext.getString(R.string.key_line_spacing))) {
                        defaultEditor.putString(key, String.valueOf(((Number) value).intValue()));
                    } else {
                        defaultEditor.putInt(key, ((Number) value).intValue());
                    }
                } else if (value instanceof Long) {
                    defaultEditor.putLong(key, ((Number) value).longValue());
                } else if (value instanceof String) {
                    defaultEditor.putString(key, (String) value);
                }
            }
        }
        // Copied values are committed before the legacy file is cleared, so an interruption
        // between the two steps leaves the data in at least one of the files.
        defaultEditor.commit();
        SharedPreferences.Editor legacyEditor = legacyPrefs.edit();
        // Once cleared, a rerun caused by a missing flag finds nothing to copy and only sets the
        // flag.
        legacyEditor.clear();
        legacyEditor.commit();
        markLegacySettingsUpgraded();
    }

    /**
     * Maps the old boolean to a filter: true stores OnlyGood as "1", and false or unset stores All
     * as "0", under key_default_filter.
     */
    private final void migrateTaskFilter() {
        if (isTaskFilterUpgraded()) {
            return;
        }
        if (isOnlyGoodFilter()) {
            saveDefaultFilter(TaskFilter.OnlyGood);
        } else {
            saveDefaultFilter(TaskFilter.All);
        }
        markTaskFilterUpgraded();
    }

    /**
     * Read only by migrateTaskFilter; the key is not written anywhere in this class.
     */
    private final boolean isOnlyGoodFilter() {
        return prefs.getBoolean(appContext.getString(R.string.key_only_good_filter), false);
    }

    private final boolean isSimpleDesignStored() {
        return prefs.getBoolean(appContext.getString(R.string.key_simple_design), false);
    }

    /**
     * Returns -1 when the weight's color was never saved; saveWeightColors writes the same -1 for
     * weights it has no color for.
     */
    private final int getColorForWeight(Weight weight) {
        String key = getColorKey(weight);
        return prefs.getInt(key, -1);
    }

    /**
     * The three upgrade flags use literal keys inside the same preference file as the settings;
     * removing one makes its migration run again on the next construction.
     */
    private final boolean isDesignUpgraded() {
        return prefs.getBoolean("settings_upgraded_design", false);
    }

    /**
     * Committed synchronously, so the flag is on disk before the constructor returns.
     */
    private final void markDesignUpgraded() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings_upgraded_design", true);
        editor.commit();
    }

    private final boolean isLegacySettingsUpgraded() {
        return prefs.getBoolean("settings_upgraded", false);
    }

    private final void markLegacySettingsUpgraded() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings_upgraded", true);
        editor.commit();
    }

    private final boolean isTaskFilterUpgraded() {
        return prefs.getBoolean("settings_upgraded_task_filter", false);
    }

    private final void markTaskFilterUpgraded() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("settings_upgraded_task_filter", true);
        editor.commit();
    }

    /**
     * Each of the four weights maps to a fixed literal key. A Weight constant other than these
     * four reaches the default branch and throws NoWhenBranchMatchedException.
     */
    private final String getColorKey(Weight weight) {
        switch (weight) {
            case Best:
                return "color_best";
            case Good:
                return "color_good";
            case Bad:
                return "color_bad";
            case Worst:
                return "color_worst";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Stores the code as a string; for example, OnlyVeryGood becomes "3", which is the form
     * getDefaultFilter compares against.
     */
    private final void saveDefaultFilter(TaskFilter filter) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(appContext.getString(R.string.key_default_filter), String.valueOf(filter.getCode()));
        editor.commit();
    }

    /**
     * A new list is built on each call, and its labels are fetched from resources then, so they
     * follow the current configuration.
     */
    public final List getMoonIconPrefixes() {
        List results = new ArrayList();
        String standard = appContext.getString(R.string.icon_standard);
        Intrinsics.checkNotNullExpressionValue(standard, "context.getString(R.string.icon_standard)");
        results.add(new IconPrefix("moon_", standard));
        String detail = appContext.getString(R.string.icon_detailled);
        Intrinsics.checkNotNullExpressionValue(detail, "context.getString(R.string.icon_detailled)");
        results.add(new IconPrefix("detail_moon_", detail));
        String gray = appContext.getString(R.string.icon_grayscale);
        Intrinsics.checkNotNullExpressionValue(gray, "context.getString(R.string.icon_grayscale)");
        results.add(new IconPrefix("moon_vs0_", gray));
        String bw = appContext.getString(R.string.icon_bw);
        Intrinsics.checkNotNullExpressionValue(bw, "context.getString(R.string.icon_bw)");
        results.add(new IconPrefix("ic_bw_moon_", bw));
        return results;
    }

    /**
     * Stores the code as a string; for example, White becomes "1", which getThemeColor matches by
     * string equality.
     */
    public final void setThemeColor(ThemeColor color) {
        Intrinsics.checkNotNullParameter(color, "color");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(appContext.getString(R.string.key_theme_color), String.valueOf(color.getCode()));
        editor.commit();
    }

    /**
     * True until false is stored under key_sound.
     */
    public final boolean isDailyNotificationEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_sound), true);
    }

    public final boolean isSeveralColumnsEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_show_hints), true);
    }

    /**
     * Parses the string under key_start_index, giving 1 when unset. A stored non-numeric string
     * makes parseInt throw NumberFormatException.
     */
    public final int getDescriptionLines() {
        String value = prefs.getString(appContext.getString(R.string.key_start_index), "1");
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }

    /**
     * Written together with the minute by saveNotificationTime; 0 when never set.
     */
    public final int getNotificationHour() {
        return prefs.getInt("notification_hour", 0);
    }

    public final int getNotificationMinute() {
        return prefs.getInt("notification_minute", 0);
    }

    /**
     * False until true is stored under key_compact_mode.
     */
    public final boolean isCompactModeEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_compact_mode), false);
    }

    public final boolean isOnlyFirstGoodDay() {
        return prefs.getBoolean(appContext.getString(R.string.key_dark_mode), false);
    }

    /**
     * Defaults to 1 and changes only through setRatingIndex.
     */
    public final int getRatingIndex() {
        return prefs.getInt("rating_index", 1);
    }

    /**
     * Shown until setNewsShown(false) commits false under this literal key.
     */
    public final boolean isNewsShown() {
        return prefs.getBoolean("news_6_5", true);
    }

    /**
     * Same string-to-int pattern as getDescriptionLines, but a missing key gives 0.
     */
    public final int getRelativeDaysLimit() {
        String value = prefs.getString(appContext.getString(R.string.key_repeat_index), "0");
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }

    public final boolean isDayTabsEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_haptic), true);
    }

    /**
     * Defaults to true; setSignsEnabled writes the same resource key.
     */
    public final boolean isSignsEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_signs_enabled), true);
    }

    public final boolean isAttributesEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_attributes_enabled), true);
    }

    /**
     * Defaults to 50 until setSignIconSize stores another value.
     */
    public final int getSignIconSize() {
        return prefs.getInt("sign_icon_size", 50);
    }

    /**
     * With the flag false, the stored prefix is ignored and "ic_" is returned. With the flag true,
     * the prefix saved by setSignPrefix is used, falling back to "ic_" if none was saved.
     */
    public final String getSignPrefix(boolean useHeroBetterFlowers) {
        if (useHeroBetterFlowers) {
            String signPrefix = prefs.getString("icon_set_sign_prefix", "ic_");
            Intrinsics.checkNotNull(signPrefix);
            return signPrefix;
        }
        return "ic_";
    }

    /**
     * Returns ten entries. The last four combine the font label with others using ", ". For
     * example, a font label "F" and a bw label "B" give "F, B".
     */
    public final List getGardenIconPrefixes() {
        String font = appContext.getString(R.string.icon_font);
        Intrinsics.checkNotNullExpressionValue(font, "context.getString(R.string.icon_font)");
        String bw = appContext.getString(R.string.icon_bw);
        Intrinsics.checkNotNullExpressionValue(bw, "context.getString(R.string.icon_bw)");
        String round = appContext.getString(R.string.icon_round);
        Intrinsics.checkNotNullExpressionValue(round, "context.getString(R.string.icon_round)");
        String outline = appContext.getString(R.string.icon_outline);
        Intrinsics.checkNotNullExpressionValue(outline, "context.getString(R.string.icon_outline)");
        String colorful = appContext.getString(R.string.icon_colorful);
        Intrinsics.checkNotNullExpressionValue(colorful, "context.getString(R.string.icon_colorful)");
        // Labels are fetched before the list is filled because the combined entries at the end
        // reuse them.
        List results = new ArrayList();
        String standard = appContext.getString(R.string.icon_standard);
        Intrinsics.checkNotNullExpressionValue(standard, "context.getString(R.string.icon_standard)");
        results.add(new IconPrefix("ic_", standard));
        results.add(new IconPrefix("ic_colorful_", colorful));
        String detail = appContext.getString(R.string.icon_detailled);
        Intrinsics.checkNotNullExpressionValue(detail, "context.getString(R.string.icon_detailled)");
        results.add(new IconPrefix("ic_detailed_", detail));
        String red = appContext.getString(R.string.icon_red);
        Intrinsics.checkNotNullExpressionValue(red, "context.getString(R.string.icon_red)");
        results.add(new IconPrefix("ic_red_", red));
        String bwTitle = appContext.getString(R.string.icon_bw);
        Intrinsics.checkNotNullExpressionValue(bwTitle, "context.getString(R.string.icon_bw)");
        results.add(new IconPrefix("ic_bw_", bwTitle));
        String grayscale = appContext.getString(R.string.icon_grayscale);
        Intrinsics.checkNotNullExpressionValue(grayscale, "context.getString(R.string.icon_grayscale)");
        results.add(new IconPrefix("ic_gray_", grayscale));
        String fontBw = font + ", " + bw;
        results.add(new IconPrefix("ic_font_bw_", fontBw));
        String fontBwOutline = font + ", " + bw + ", " + outline;
        results.add(new IconPrefix("ic_font_bw_outline_", fontBwOutline));
        String fontRound = font + ", " + round;
        results.add(new IconPrefix("ic_font_round_", fontRound));
        String fontColorful = font + ", " + colorful;
        results.add(new IconPrefix("ic_font_colorful_", fontColorful));
        return results;
    }

    /**
     * Parses the string under key_display_mode, giving 0 when unset; this is one of the keys the
     * legacy migration converts from int to string.
     */
    public final int getPlannerTaskOrder() {
        String value = prefs.getString(appContext.getString(R.string.key_display_mode), "0");
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }

    /**
     * Stored as a plain int, unlike the string-coded filter under key_default_filter. Unset gives
     * 0, which matches All.
     */
    public final TaskFilter getDetailsTaskFilter() {
        int code = prefs.getInt("details_task_filter", 0);
        TaskFilter[] values = TaskFilter.values();
        int length = values.length;
        TaskFilter found = null;
        int i = 0;
        while (i < length) {
            TaskFilter element = values[i];
            if (element.getCode() == code) {
                found = element;
                break;
            }
            i++;
        }
        // A stored code outside 0..3 leaves found null, and checkNotNull then throws
        // NullPointerException.
        Intrinsics.checkNotNull(found);
        return found;
    }

    public final boolean isDetailsShowOccasions() {
        return prefs.getBoolean("details_show_occasions", false);
    }

    /**
     * The match compares strings, so a stored "2" finds OnlyVeryGoodVeryBad, while "02" matches
     * nothing and the checkNotNull below throws.
     */
    public final TaskFilter getDefaultFilter() {
        String value = prefs.getString(appContext.getString(R.string.key_default_filter), "0");
        Intrinsics.checkNotNull(value);
        TaskFilter[] values = TaskFilter.values();
        int length = values.length;
        TaskFilter found = null;
        int i = 0;
        while (i < length) {
            TaskFilter element = values[i];
            if (Intrinsics.areEqual(String.valueOf(element.getCode()), value)) {
                found = element;
                break;
            }
            i++;
        }
        Intrinsics.checkNotNull(found);
        return found;
    }

    /**
     * False until true is stored under key_auto_sync.
     */
    public final boolean isSortByName() {
        return prefs.getBoolean(appContext.getString(R.string.key_auto_sync), false);
    }

    /**
     * Unset gives "0", which is Black; any stored string other than "0" or "1" leaves found null
     * and throws at checkNotNull.
     */
    public final ThemeColor getThemeColor() {
        String value = prefs.getString(appContext.getString(R.string.key_theme_color), "0");
        Intrinsics.checkNotNull(value);
        ThemeColor[] values = ThemeColor.values();
        int length = values.length;
        ThemeColor found = null;
        int i = 0;
        while (i < length) {
            ThemeColor element = values[i];
            if (Intrinsics.areEqual(String.valueOf(element.getCode()), value)) {
                found = element;
                break;
            }
            i++;
        }
        Intrinsics.checkNotNull(found);
        return found;
    }

    /**
     * Falls back to the default_language_tag resource string when nothing is stored under
     * key_language_tag.
     */
    public final String getNightModeLabel() {
        String value = prefs.getString(appContext.getString(R.string.key_language_tag), appContext.getString(R.string.default_language_tag));
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final boolean is24HourMode() {
        return prefs.getBoolean(appContext.getString(R.string.key_search), true);
    }

    /**
     * Defaults to 50 and changes only through setAttributeIconSize.
     */
    public final int getAttributeIconSize() {
        return prefs.getInt("attribute_icon_size", 50);
    }

    public final String getCategoriesSort() {
        String value = prefs.getString("categories_sort", "");
        Intrinsics.checkNotNull(value);
        return value;
    }

    /**
     * Writes all weights in one commit. A weight missing from the map, or mapped to null, gets -1
     * so getWeightColors leaves it out. For example, a map holding only Best writes its color plus
     * -1 for Good, Bad and Worst.
     */
    public final void saveWeightColors(Map weightColors) {
        Intrinsics.checkNotNullParameter(weightColors, "weightColors");
        SharedPreferences.Editor editor = prefs.edit();
        Weight[] values = Weight.values();
        for (Weight weight : values) {
            String key = getColorKey(weight);
            // Map values must be Integer or null; any other type throws ClassCastException here
            // before anything is committed.
            Integer num = (Integer) weightColors.get(weight);
            editor.putInt(key, num != null ? num.intValue() : -1);
        }
        editor.commit();
    }

    /**
     * Matches the stored string against each Visibility's getValue rather than a code; unset gives
     * "0".
     */
    public final Visibility getPlannerCategoryVisibility() {
        String value = prefs.getString(appContext.getString(R.string.key_layout_style), "0");
        Visibility[] values = Visibility.values();
        int length = values.length;
        Visibility found = null;
        int i = 0;
        while (i < length) {
            Visibility element = values[i];
            if (Intrinsics.areEqual(String.valueOf(element.getValue()), value)) {
                found = element;
                break;
            }
            i++;
        }
        Intrinsics.checkNotNull(found);
        return found;
    }

    /**
     * Resets the stored last-moon-notification string in the same commit as the new time, so the
     * time and that marker always change together.
     */
    public final void saveMoonNotificationTime(int hour, int minute) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notification_moon_hour", hour);
        editor.putInt("notification_moon_minute", minute);
        editor.putString("last_notification_moon", "");
        editor.commit();
    }

    /**
     * Returns "init" until setCategoriesNew stores a value.
     */
    public final String getCategoriesNew() {
        String value = prefs.getString("categories_new", "init");
        Intrinsics.checkNotNull(value);
        return value;
    }

    /**
     * Like saveMoonNotificationTime, but for the general notification keys and the
     * last_notification marker.
     */
    public final void saveNotificationTime(int hour, int minute) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notification_hour", hour);
        editor.putInt("notification_minute", minute);
        editor.putString("last_notification", "");
        editor.commit();
    }

    public final void setDetailsTaskFilter(TaskFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("details_task_filter", filter.getCode());
        editor.commit();
    }

    /**
     * With toRGB false, returns an empty map without touching preferences. Otherwise it includes
     * only weights whose stored int is not -1, so a color equal to -1 (opaque white as an ARGB
     * int) reads back as absent.
     */
    public final HashMap getWeightColors(boolean toRGB) {
        HashMap map = new HashMap();
        if (!toRGB) {
            return map;
        }
        Weight[] values = Weight.values();
        int length = values.length;
        int i = 0;
        while (i < length) {
            Weight weight = values[i];
            int rgb = getColorForWeight(weight);
            if (rgb != -1) {
                map.put(weight, Integer.valueOf(rgb));
            }
            i++;
        }
        return map;
    }

    public final void setAttributeIconSize(int size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("attribute_icon_size", size);
        editor.commit();
    }

    /**
     * Reads the string written by setDesignStyle or migrateDesignSettings and returns the
     * CalendarStyle whose value has the same string form; an unmatched string throws at
     * checkNotNull.
     */
    public final CalendarStyle getDesignStyle() {
        String value = prefs.getString(appContext.getString(R.string.key_design_style), "0");
        Intrinsics.checkNotNull(value);
        CalendarStyle[] values = CalendarStyle.values();
        int length = values.length;
        CalendarStyle found = null;
        int i = 0;
        while (i < length) {
            CalendarStyle element = values[i];
            if (Intrinsics.areEqual(String.valueOf(element.getValue()), value)) {
                found = element;
                break;
            }
            i++;
        }
        Intrinsics.checkNotNull(found);
        return found;
    }

    public final void setCategoriesSort(String sortOrderString) {
        Intrinsics.checkNotNullParameter(sortOrderString, "sortOrderString");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("categories_sort", sortOrderString);
        editor.commit();
    }

    /**
     * Same flag rule as getSignPrefix, using the element prefix key and the same "ic_" fallback.
     */
    public final String getElementPrefix(boolean useHeroBetterFlowers) {
        if (useHeroBetterFlowers) {
            String elementPrefix = prefs.getString("icon_set_element_prefix", "ic_");
            Intrinsics.checkNotNull(elementPrefix);
            return elementPrefix;
        }
        return "ic_";
    }

    public final void setCategoriesNew(String chosen) {
        Intrinsics.checkNotNullParameter(chosen, "chosen");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("categories_new", chosen);
        editor.commit();
    }

    /**
     * Combined labels here are joined with a single space, not the ", " used in getGardenIconPrefixes.
     */
    public final List getElementIconPrefixes() {
        List results = new ArrayList();
        String standard = appContext.getString(R.string.icon_standard);
        Intrinsics.checkNotNullExpressionValue(standard, "context.getString(R.string.icon_standard)");
        results.add(new IconPrefix("ic_", standard));
        String detail = appContext.getString(R.string.icon_detailled);
        Intrinsics.checkNotNullExpressionValue(detail, "context.getString(R.string.icon_detailled)");
        results.add(new IconPrefix("ic_detail_", detail));
        String colorful = appContext.getString(R.string.icon_colorful);
        Intrinsics.checkNotNullExpressionValue(colorful, "context.getString(R.string.icon_colorful)");
        results.add(new IconPrefix("ic_colorful_", colorful));
        String simple = appContext.getString(R.string.icon_simple);
        Intrinsics.checkNotNullExpressionValue(simple, "context.getString(R.string.icon_simple)");
        String round = appContext.getString(R.string.icon_round);
        Intrinsics.checkNotNullExpressionValue(round, "context.getString(R.string.icon_round)");
        String bw = appContext.getString(R.string.icon_bw);
        Intrinsics.checkNotNullExpressionValue(bw, "context.getString(R.string.icon_bw)");
        results.add(new IconPrefix("ic_2_", simple));
        String simpleRound = simple + " " + round;
        results.add(new IconPrefix("ic_3_", simpleRound));
        String grayscale = appContext.getString(R.string.icon_grayscale);
        Intrinsics.checkNotNullExpressionValue(grayscale, "context.getString(R.string.icon_grayscale)");
        results.add(new IconPrefix("ic_4_", grayscale));
        results.add(new IconPrefix("ic_round_", round));
        results.add(new IconPrefix("ic_bw_", bw));
        String bwLines = bw + " " + appContext.getString(R.string.icon_lines);
        results.add(new IconPrefix("ic_bw_lines_", bwLines));
        return results;
    }

    /**
     * Stores getValue as a string; getDesignStyle compares against exactly this form.
     */
    public final void setDesignStyle(CalendarStyle design) {
        Intrinsics.checkNotNullParameter(design, "design");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(appContext.getString(R.string.key_design_style), String.valueOf(design.getValue()));
        editor.commit();
    }

    /**
     * Same flag rule as getSignPrefix, with the test inverted but the same results, for the garden
     * prefix key.
     */
    public final String getGardenPrefix(boolean useHeroBetterFlowers) {
        if (!useHeroBetterFlowers) {
            return "ic_";
        }
        String gardenPrefix = prefs.getString("icon_set_garden_prefix", "ic_");
        Intrinsics.checkNotNull(gardenPrefix);
        return gardenPrefix;
    }

    public final void setElementPrefix(String elementPrefix) {
        Intrinsics.checkNotNullParameter(elementPrefix, "elementPrefix");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("icon_set_element_prefix", elementPrefix);
        editor.commit();
    }

    /**
     * Returns seven entries. The bw label is fetched first but appended second to last, and the
     * final label joins it with the lines label using one space.
     */
    public final List getSignIconPrefixes() {
        List results = new ArrayList();
        String bw = appContext.getString(R.string.icon_bw);
        Intrinsics.checkNotNullExpressionValue(bw, "context.getString(R.string.icon_bw)");
        String standard = appContext.getString(R.string.icon_standard);
        Intrinsics.checkNotNullExpressionValue(standard, "context.getString(R.string.icon_standard)");
        results.add(new IconPrefix("ic_", standard));
        String detail = appContext.getString(R.string.icon_detailled);
        Intrinsics.checkNotNullExpressionValue(detail, "context.getString(R.string.icon_detailled)");
        results.add(new IconPrefix("ic_detail_", detail));
        String colorful = appContext.getString(R.string.icon_colorful);
        Intrinsics.checkNotNullExpressionValue(colorful, "context.getString(R.string.icon_colorful)");
        results.add(new IconPrefix("ic_colorful_", colorful));
        String round = appContext.getString(R.string.icon_round);
        Intrinsics.checkNotNullExpressionValue(round, "context.getString(R.string.icon_round)");
        results.add(new IconPrefix("ic_round_", round));
        String grayscale = appContext.getString(R.string.icon_grayscale);
        Intrinsics.checkNotNullExpressionValue(grayscale, "context.getString(R.string.icon_grayscale)");
        results.add(new IconPrefix("ic_gray_", grayscale));
        results.add(new IconPrefix("ic_bw_", bw));
        String bwLines = bw + " " + appContext.getString(R.string.icon_lines);
        results.add(new IconPrefix("ic_bw_lines_", bwLines));
        return results;
    }

    public final void setGardenPrefix(String gardenPrefix) {
        Intrinsics.checkNotNullParameter(gardenPrefix, "gardenPrefix");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("icon_set_garden_prefix", gardenPrefix);
        editor.commit();
    }

    /**
     * Same string scan as getDesignStyle, on key_reminder_mode with "0" when unset.
     */
    public final Hemisphere getHemisphere() {
        String value = prefs.getString(appContext.getString(R.string.key_reminder_mode), "0");
        Intrinsics.checkNotNull(value);
        Hemisphere[] values = Hemisphere.values();
        int length = values.length;
        Hemisphere found = null;
        int i = 0;
        while (i < length) {
            Hemisphere element = values[i];
            if (Intrinsics.areEqual(String.valueOf(element.getValue()), value)) {
                found = element;
                break;
            }
            i++;
        }
        Intrinsics.checkNotNull(found);
        return found;
    }

    /**
     * Overwritten with "" whenever saveMoonNotificationTime stores a new time.
     */
    public final void setLastMoonNotification(String lastNotification) {
        Intrinsics.checkNotNullParameter(lastNotification, "lastNotification");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_notification_moon", lastNotification);
        editor.commit();
    }

    public final boolean isFavoritesOnlyOnce() {
        return prefs.getBoolean(appContext.getString(R.string.key_tutorial_shown), false);
    }

    /**
     * Overwritten with "" whenever saveNotificationTime stores a new time.
     */
    public final void setLastNotification(String lastNotification) {
        Intrinsics.checkNotNullParameter(lastNotification, "lastNotification");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_notification", lastNotification);
        editor.commit();
    }

    public final void setMoonIconSize(int size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("moon_icon_size", size);
        editor.commit();
    }

    /**
     * Returns "" until setLastMoonNotification stores something, and again after each new moon
     * notification time is saved.
     */
    public final String getLastMoonNotification() {
        String value = prefs.getString("last_notification_moon", "");
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final void setMoonPrefix(String moonPrefix) {
        Intrinsics.checkNotNullParameter(moonPrefix, "moonPrefix");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("icon_set_moon_prefix", moonPrefix);
        editor.commit();
    }

    public final String getLastNotification() {
        String value = prefs.getString("last_notification", "");
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final void setRatingIndex(int index) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rating_index", index);
        editor.commit();
    }

    /**
     * Defaults to 50; setMoonIconSize writes the same literal key.
     */
    public final int getMoonIconSize() {
        return prefs.getInt("moon_icon_size", 50);
    }

    public final void setNewsShown(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("news_6_5", value);
        editor.commit();
    }

    /**
     * Parses the string under key_grid_columns, giving 1 when unset; this is another key the
     * legacy migration stores as a string.
     */
    public final int getMoonNotificationDaysBefore() {
        String value = prefs.getString(appContext.getString(R.string.key_grid_columns), "1");
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }

    public final void setSignsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(appContext.getString(R.string.key_signs_enabled), enabled);
        editor.commit();
    }

    /**
     * Written together with the minute by saveMoonNotificationTime; 0 when never set.
     */
    public final int getNotificationMoonHour() {
        return prefs.getInt("notification_moon_hour", 0);
    }

    public final void setAttributesEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(appContext.getString(R.string.key_attributes_enabled), enabled);
        editor.commit();
    }

    public final int getNotificationMoonMinute() {
        return prefs.getInt("notification_moon_minute", 0);
    }

    public final void setSignIconSize(int size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("sign_icon_size", size);
        editor.commit();
    }

    /**
     * Parses the string under key_line_spacing, giving 0 when unset; a non-numeric value throws
     * NumberFormatException.
     */
    public final int getMoonNotificationType() {
        String value = prefs.getString(appContext.getString(R.string.key_line_spacing), "0");
        Intrinsics.checkNotNull(value);
        return Integer.parseInt(value);
    }

    public final void setSignPrefix(String signPrefix) {
        Intrinsics.checkNotNullParameter(signPrefix, "signPrefix");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("icon_set_sign_prefix", signPrefix);
        editor.commit();
    }

    /**
     * True until false is stored under key_guide.
     */
    public final boolean isMoonNotificationEnabled() {
        return prefs.getBoolean(appContext.getString(R.string.key_guide), true);
    }

    public final void setDetailsShowOccasions(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("details_show_occasions", value);
        editor.commit();
    }

    /**
     * Unlike the other prefix getters, the fallback is "moon_": it is returned both when the flag
     * is false and when no moon prefix was saved.
     */
    public final String getMoonPrefix(boolean useHeroBetterFlowers) {
        if (!useHeroBetterFlowers) {
            return "moon_";
        }
        String moonPrefix = prefs.getString("icon_set_moon_prefix", "moon_");
        Intrinsics.checkNotNull(moonPrefix);
        return moonPrefix;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument and only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
