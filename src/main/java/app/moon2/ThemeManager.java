/*
 * Maps the stored theme choice to an AppCompat night mode and reports whether the current
 * configuration is in night mode. Theme labels are compared with the localized theme strings. The
 * stored label must therefore equal one of those strings as the resources resolve it now.
 */
package app.moon2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixnora.of.couple.moony.R;

import java.security.InvalidParameterException;

public final class ThemeManager {
    public static final ThemeCompanion companion = new ThemeCompanion(null);
    private final Context context;
    private final AppSettings preferences;

    public ThemeManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.preferences = new AppSettings(context);
    }

    public static final class ThemeCompanion {
        public ThemeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDarkMode(Context context) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            // uiMode packs several flags; masking keeps only the night bits before the comparison
            // with the yes value.
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }

        private ThemeCompanion() {
        }
    }

    // Maps the selected theme label to its night mode value
    public final int resolveThemeMode(String selectedTheme) {
        int mode;
        Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
        // Labels are matched against localized strings, e.g. the current theme_dark text gives
        // MODE_NIGHT_YES.
        if (Intrinsics.areEqual(selectedTheme, this.context.getString(R.string.theme_dark))) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (Intrinsics.areEqual(selectedTheme, this.context.getString(R.string.theme_light))) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else {
            if (!Intrinsics.areEqual(selectedTheme, this.context.getString(R.string.theme_system))) {
                // A label that matches none of the three strings throws instead of falling back to
                // a default mode.
                throw new InvalidParameterException("Theme not defined for " + selectedTheme);
            }
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        return mode;
    }

    public final int currentThemeMode() {
        // Reads the label from AppSettings on each call, so a changed setting is picked up without
        // a new ThemeManager.
        return resolveThemeMode(this.preferences.getNightModeLabel());
    }
}
