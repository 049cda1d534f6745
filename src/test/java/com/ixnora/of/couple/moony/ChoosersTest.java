package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.billing.SubscriptionHandler;
import app.moon.MoonDataStore;
import app.moon2.ColorUtils;
import com.flask.colorpicker.ColorPickerView;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.color.ColorChooserActivity;
import com.ixnora.of.couple.moony.ui.icon.IconChooserActivity;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;
import di.AppModules;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The colour and icon choosers save only for subscribers; others are sent to the subscribe screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoosersTest {

    private Application app;
    private SharedPreferences prefs;

    /** Koin and the bundled data are set up as App does. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        KoinApplication koin = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koin, app);
        koin.modules(Arrays.asList(AppModules.getDatabaseModule(), AppModules.getRepositoryModule(), AppModules.getViewModelModule()));
        GlobalContext.INSTANCE.startKoin(koin);
        MoonDataStore.INSTANCE.init(app);
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void assertSentToSupport(android.app.Activity activity) {
        assertEquals(SupportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedWeightColourIsSavedOnlyForSubscribers() {
        ColorChooserActivity activity = Robolectric.buildActivity(ColorChooserActivity.class).setup().get();
        activity.findViewById(R.id.divider_2).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        wheel.setColor(0xFF0000FF);
        int picked = wheel.getSelectedColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.primary_button).performClick();
        assertSentToSupport(activity);
        assertFalse(prefs.contains("color_best"));
        assertNotEquals(picked, ColorUtils.companion.colorForWeight(app, Weight.Best));

        new SubscriptionHandler(app).setSubscribed(true);
        activity.findViewById(R.id.primary_button).performClick();
        assertEquals(picked, prefs.getInt("color_best", -1));
        assertEquals(-1, prefs.getInt("color_good", 0));
        assertEquals(picked, ColorUtils.companion.colorForWeight(app, Weight.Best));
    }

    @Test
    public void pickedIconSetIsAppliedOnlyForSubscribers() {
        IconChooserActivity activity = Robolectric.buildActivity(IconChooserActivity.class).setup().get();
        // spinner four holds the sign icon sets; only a touched spinner takes the selection
        Spinner signs = activity.findViewById(R.id.main_spinner_four);
        long now = SystemClock.uptimeMillis();
        signs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        signs.setSelection(5);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.main_primary_button).performClick();
        assertSentToSupport(activity);
        assertFalse(prefs.contains("icon_set_sign_prefix"));

        new SubscriptionHandler(app).setSubscribed(true);
        activity.findViewById(R.id.main_primary_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ic_bw_", prefs.getString("icon_set_sign_prefix", null));
        assertEquals("moon_", prefs.getString("icon_set_moon_prefix", null));
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.apply_success), snack.getText().toString());
    }
}
