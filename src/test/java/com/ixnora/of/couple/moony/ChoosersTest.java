/*
 * Robolectric tests of the colour and icon choosers, reached the way a user reaches them: settings
 * are opened, a theme preference is tapped, and the chooser is started from the intent that tap
 * produced. Each save test first tries to save while unsubscribed and expects a redirect to
 * SupportActivity with nothing stored. It then marks the user subscribed through
 * SubscriptionHandler and saves again. StartAppTest.loadModules runs before each test, and Koin is
 * stopped after it.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import app.billing.SubscriptionHandler;
import app.moon2.ColorUtils;
import com.flask.colorpicker.ColorPickerView;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.color.ColorChooserActivity;
import com.ixnora.of.couple.moony.ui.icon.IconChooserActivity;
import com.ixnora.of.couple.moony.ui.settings.SettingsActivity;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The colour and icon choosers, opened from the theme settings, save only for subscribers; others are sent to the subscribe screen. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        // Stopping Koin lets the next test's loadModules start a fresh global context.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens the app's theme settings, taps the entry with this key and starts the chooser from the intent it sends. */
    private <T extends Activity> T openFromThemeSettings(int key, Class<T> chooser) {
        SettingsActivity settings = SettingsTest.openSettings().get();
        // key is a string resource id, and its text is the preference key that findPreference
        // looks up.
        SettingsTest.open(settings, "screen_theme").findPreference(app.getString(key)).performClick();
        // setup() creates, starts and resumes the chooser with the intent the preference actually
        // sent, extras included.
        return Robolectric.buildActivity(chooser, SettingsTest.started(settings, chooser)).setup().get();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first in child order, checking the view itself first, and returns the
        // first match, or null when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickedWeightColourIsSavedOnlyForSubscribers() {
        ColorChooserActivity activity = openFromThemeSettings(R.string.accentColor, ColorChooserActivity.class);
        activity.findViewById(R.id.divider_2).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        // picked is read back from the wheel rather than reusing the literal, so later checks
        // compare against what the picker reports.
        wheel.setColor(0xFF0000FF);
        int picked = wheel.getSelectedColor();
        // An emptied colour field leaves the colour as it is; the field acts only while focused.
        EditText field = find(picker.getWindow().getDecorView(), EditText.class);
        assertTrue(field.requestFocus());
        field.setText("");
        assertEquals(picked, wheel.getSelectedColor());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work queued by the positive button finish before the
        // save is attempted.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.primary_button).performClick();
        // Without a subscription, the save writes neither the preference nor the colour that
        // ColorUtils gives for Weight.Best.
        SettingsTest.started(activity, SupportActivity.class); // sent to subscribe
        assertFalse(prefs.contains("color_best"));
        assertNotEquals(picked, ColorUtils.companion.colorForWeight(app, Weight.Best));

        new SubscriptionHandler(app).setSubscribed(true);
        activity.findViewById(R.id.primary_button).performClick();
        assertEquals(picked, prefs.getInt("color_best", -1));
        // Because the default here is 0, reading -1 shows that color_good was written too, with
        // -1, although only the divider_2 colour was picked.
        assertEquals(-1, prefs.getInt("color_good", 0));
        // The stored colour is also what ColorUtils now returns for Weight.Best.
        assertEquals(picked, ColorUtils.companion.colorForWeight(app, Weight.Best));
    }

    @Test
    public void layoutStyleTurnsTheSwitchesOnAndUpDropsUnsavedChanges() {
        ColorChooserActivity activity = openFromThemeSettings(R.string.accentColor, ColorChooserActivity.class);
        SwitchCompat signs = activity.findViewById(R.id.enable_switch);
        signs.performClick();
        // The switch writes through at once: a single tap already stores false.
        assertFalse(prefs.getBoolean("signs_enabled", true));
        // Picking a layout style turns signs and attributes back on, switches and settings alike.
        activity.findViewById(R.id.extra_layout).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(signs.isChecked());
        assertTrue(prefs.getBoolean("signs_enabled", false));

        signs.performClick();
        // Up is sent as the android.R.id.home menu item; the activity finishes, and signs_enabled
        // keeps the true set by the style pick even though the switch was toggled again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getBoolean("signs_enabled", false)); // the saved state, not the unsaved switch
    }

    /**
     * The device locale is French, and the cancel text is read through the chooser's own
     * resources, so it reflects the language that activity applied.
     */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void colourChooserUsesTheAppLanguageOverAnUnsupportedSystemOne() {
        // French is none of the app's languages: LocaleUtils picks English, framework texts included.
        assertEquals("Cancel", openFromThemeSettings(R.string.accentColor, ColorChooserActivity.class).getString(android.R.string.cancel));
    }

    @Test
    public void pickedIconSetIsAppliedOnlyForSubscribers() {
        IconChooserActivity activity = openFromThemeSettings(R.string.appearanceIcon, IconChooserActivity.class);
        // spinner four holds the sign icon sets; only a touched spinner takes the selection
        Spinner signs = activity.findViewById(R.id.main_spinner_four);
        // A real ACTION_DOWN at (1, 1) marks the spinner as touched, so setSelection(5) is then
        // taken as a user choice.
        long now = SystemClock.uptimeMillis();
        signs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        signs.setSelection(5);
        // Idling delivers the spinner's selection callback, which runs on the main looper.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.main_primary_button).performClick();
        SettingsTest.started(activity, SupportActivity.class); // sent to subscribe
        assertFalse(prefs.contains("icon_set_sign_prefix"));

        new SubscriptionHandler(app).setSubscribed(true);
        activity.findViewById(R.id.main_primary_button).performClick();
        ShadowLooper.idleMainLooper();
        // After the subscribed save both prefixes are stored, the moon one too, although only
        // spinner four was touched.
        assertEquals("ic_bw_", prefs.getString("icon_set_sign_prefix", null));
        assertEquals("moon_", prefs.getString("icon_set_moon_prefix", null));
        // The snackbar's text view is looked up by its Material library id to confirm the success
        // message.
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.apply_success), snack.getText().toString());
    }
}
