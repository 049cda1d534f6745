/*
 * Robolectric tests that open MainActivity, tap the moon tab or the about tab in its bottom bar,
 * and check what each tab shows and which activities or dialogs its taps start. Every test builds
 * its own activity through show, after setUp has loaded the Koin modules. tearDown clears the
 * BillingClient test purchases and stops Koin, so no purchase or injected object carries into the
 * next test. The moon-tab test must edit the shared MoonDataStore event list before show, because
 * the tab reads the events when it is created. Purchases reach the screens through SupportTest
 * helpers, which the main screen's billing then picks up.
 */
package com.ixnora.of.couple.moony.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.moon.MoonDataStore;
import app.moon2.AppSettings;
import app.moon2.DateUtils;
import app.moon2.LocaleUtils;

import com.android.billingclient.api.BillingClient;
import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.StartAppTest;
import com.ixnora.of.couple.moony.SupportTest;
import com.ixnora.of.couple.moony.data.json.entities.JMoonEvent;
import com.ixnora.of.couple.moony.data.model.enums.MoonType;
import com.ixnora.of.couple.moony.ui.help.HelpActivity;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The moon information tab, the about tab and help (issue 9), reached through the main screen's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MoonAboutHelpTest {

    /**
     * Milliseconds in one day, so events can sit whole days from now; for example, 10 * DAY is
     * 864,000,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;
    /**
     * Kept so a test can recreate the activity or pass it to SupportTest.buyAndReturn; host is
     * always read back from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity host;

    @Before
    public void setUp() {
        // The modules must be loaded before any activity is built, because the screens take their
        // dependencies from Koin's GlobalContext. tearDown stops Koin so the next setUp can start
        // it again.
        StartAppTest.loadModules();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Purchases added by one test would otherwise still be found here and unlock the
        // subscriber views in a later test.
        BillingClient.clearTestPurchases();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens the main screen and taps the tab. */
    private void show(int tab) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
        // Lets posted main-thread work finish before the tab is tapped, so the tab exists and is
        // ready.
        shadowOf(Looper.getMainLooper()).idle();
        StartAppTest.tapTab(host, tab);
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent that the click recorded on the shadow activity, and fails at once if the
     * click started nothing.
     */
    private Intent clickAndGetStarted(View view) {
        view.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /**
     * Builds the expected text of one event: a long date in the locale that LocaleUtils gives, a
     * comma, the time in 12- or 24-hour form as AppSettings says, then the R.string.df2 text. It
     * is compared with assertEquals, so it must match the tab's own formatting character for
     * character.
     */
    private String line(Date date) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, new LocaleUtils(null, null, 3, null).getLocale());
        DateFormat timeFormat = DateUtils.timeFormat(new AppSettings(app).is24HourMode());
        return dateFormat.format(date) + ", " + timeFormat.format(date) + " " + app.getString(R.string.df2);
    }

    @Test
    public void moonTabListsTheComingBlueAndBloodMoons() {
        // The bundled events (all before today on this clock) and some to come.
        long now = System.currentTimeMillis();
        // The coming events are a blood moon at 10 days, a blue moon at 40 and another blood moon
        // at 200, so the tab has two blood moons to list.
        Date blue = new Date(now + 40 * DAY);
        Date blood = new Date(now + 10 * DAY);
        Date laterBlood = new Date(now + 200 * DAY);
        java.util.List<JMoonEvent> events = new java.util.ArrayList<>();
        // Only bundled events at or before now are kept. The three events added below are then the
        // only future ones, and any future event in the bundled data cannot change the expected
        // rows.
        for (JMoonEvent event : MoonDataStore.INSTANCE.getData().getEvents()) {
            if (event.getDate().getTime() <= now) {
                events.add(event);
            }
        }
        // Makes sure past events are really present, so the check that the tab leaves them out is
        // not empty.
        assertTrue(events.size() > 0);
        events.addAll(Arrays.asList(new JMoonEvent(MoonType.Blood, blood), new JMoonEvent(MoonType.Blue, blue), new JMoonEvent(MoonType.Blood, laterBlood)));
        // The store is a shared singleton. Setting it before show makes the tab read the edited
        // list.
        MoonDataStore.INSTANCE.getData().setEvents(events);

        show(R.id.fourth_tab);

        // The blue field holds only the one coming blue moon. The title holds both coming blood
        // moons, nearest first, joined by a newline. No past event appears in either.
        assertEquals(line(blue), text(R.id.profile_value_text));
        assertEquals(line(blood) + "\n" + line(laterBlood), text(R.id.profile_title_text));
    }

    @Test
    public void moonTabShowsNonSubscribersAnExcerptAndAPurchaseFromItUnlocksTheWholeText() throws Exception {
        show(R.id.fourth_tab);
        TextView excerpt = host.findViewById(R.id.profile_subtitle_text);
        // A non-subscriber sees a two-line excerpt, the bottom container hidden and the pro_info
        // upgrade view shown.
        assertEquals(2, excerpt.getMaxLines());
        assertEquals(View.GONE, host.findViewById(R.id.bottom_container).getVisibility());
        View upgrade = host.findViewById(R.id.pro_info);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        Intent started = clickAndGetStarted(upgrade);
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());

        // Bought on the subscribe screen; back on the moon tab, all of it shows.
        SupportTest.buyAndReturn(controller, started, "GPA.9");
        // After the purchase the same activity from the controller is checked: the line limit is
        // lifted to Integer.MAX_VALUE and the two views swap visibility without a relaunch.
        assertEquals(Integer.MAX_VALUE, ((TextView) host.findViewById(R.id.profile_subtitle_text)).getMaxLines());
        assertEquals(View.VISIBLE, host.findViewById(R.id.bottom_container).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.pro_info).getVisibility());
    }

    @Test
    public void excerptBarIsAsTallAsTheExcerptOnARecreatedScreen() {
        show(R.id.fourth_tab);
        // recreate destroys the activity and builds a new one, so host must be fetched again; the
        // old reference points at the destroyed screen.
        controller.recreate(); // as turning the phone does
        host = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        int height = host.findViewById(R.id.profile_subtitle_text).getHeight();
        assertTrue(height > 0);
        // The divider takes the excerpt's measured height. The height > 0 check stops two
        // unlaid-out zero heights from passing.
        assertEquals(height, host.findViewById(R.id.profile_divider).getHeight());
    }

    @Test
    public void aboutCardsOpenWhatTheyName() {
        show(R.id.fifth_tab);

        // Card 2 starts a chooser that wraps a mailto SENDTO intent. Its subject joins the app
        // name, the version text and the contact_subject string.
        Intent chooser = clickAndGetStarted(host.findViewById(R.id.about_card_2));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("hello@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(app.getString(R.string.app_name) + " Version 6.6 (163) " + app.getString(R.string.contact_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Card 1 opens a dialog rather than an activity, so it is read through ShadowDialog, not
        // through the started intents.
        host.findViewById(R.id.about_card_1).performClick();
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        assertEquals("Version 6.6 (163)", ((TextView) version.findViewById(R.id.about_text)).getText().toString());
    }

    @Test
    public void aboutTabOffersProToNonSubscribersAndThanksSubscribers() throws Exception {
        show(R.id.fifth_tab);
        // The carousel's first child is the ViewPager; a non-subscriber gets 7 pages, the first
        // one showing menu_item_about_text.
        ViewGroup pager = (ViewGroup) ((ViewGroup) host.findViewById(R.id.about_carousel)).getChildAt(0);
        assertEquals(7, ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount());
        assertEquals(View.GONE, host.findViewById(R.id.about_pro_carousel).getVisibility());
        assertEquals(app.getString(R.string.menu_item_about_text), ((TextView) pager.getChildAt(0).findViewById(R.id.carousel_text)).getText().toString());

        // Launched again after a purchase: the main screen's billing finds it.
        SupportTest.addPurchase("GPA.10", 0, true);
        // host is replaced by a fresh activity; the one from the first show stays alive but is no
        // longer checked.
        show(R.id.fifth_tab);
        assertEquals(View.GONE, host.findViewById(R.id.about_carousel).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.about_pro_carousel).getVisibility());
        assertEquals(app.getString(R.string.lots_of_thanks_you), ((TextView) host.findViewById(R.id.about_pro_carousel).findViewById(R.id.carousel_text)).getText().toString());
    }

    @Test
    public void helpCardOpensTheAnswers() {
        show(R.id.fifth_tab);
        Intent started = clickAndGetStarted(host.findViewById(R.id.about_card_3));
        assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
        // Builds HelpActivity from the captured intent, as the system would launch it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
        int[] answers = {R.id.faq_1_answer, R.id.faq_2_answer, R.id.faq_3_answer, R.id.faq_4_answer, R.id.faq_5_answer};
        int[] texts = {R.string.faq_1_answer, R.string.faq_2_answer, R.string.faq_3_answer, R.string.faq_4_answer, R.string.faq_5_answer};
        // answers and texts are parallel arrays: index i pairs an answer view with its string
        // resource.
        for (int i = 0; i < answers.length; i++) {
            String shown = ((TextView) help.findViewById(answers[i])).getText().toString();
            // The markup is applied, not shown.
            assertEquals(android.text.Html.fromHtml(help.getString(texts[i]), 0).toString(), shown);
            // The shown text is the failure message. The length check rejects an empty or
            // near-empty answer.
            assertTrue(shown, !shown.contains("<b>") && shown.length() > 20);
        }
    }
}
