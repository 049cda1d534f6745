/*
 * Robolectric tests of the subscribe screen as it is reached from the main screen: plans listed
 * from billing, a purchase flow that ends without a purchase, a completed purchase shown with its
 * copyable order id, and a pending purchase that unlocks nothing. Each test queues its purchases
 * on BillingClient with addPurchase before open builds MainActivity, and billing's answer there
 * decides which entry point leads to SupportActivity. setUp reuses StartAppTest's module loading
 * and clears ProState. tearDown clears the queued purchases and stops Koin.
 */
package com.ixnora.of.couple.moony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ProState;
import app.billing.SubscriptionHandler;
import app.ui.binding.ActivitySupportBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixnora.of.couple.moony.ui.MainActivity;
import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The subscribe screen: plans and prices from billing, purchase flow, and the subscribed state. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Before
    public void setUp() {
        StartAppTest.loadModules();
        // ProState.INSTANCE is a single object for the whole process, so the token and order id
        // left by an earlier test's purchase are cleared.
        ProState.INSTANCE.setPurchaseToken(null);
        ProState.INSTANCE.setOrderId(null);
    }

    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The user leaves the screen for the subscribe screen it started and buys there; returns that
     * subscribe screen once the screen left is back in front.
     */
    public static SupportActivity buyAndReturn(ActivityController<?> left, Intent subscribe, String orderId) throws Exception {
        // Pausing and stopping first mirrors leaving the screen, so the later resume runs the
        // activity's return path.
        left.pause().stop();
        // Queued before SupportActivity starts, so its billing query finds the purchase in state 0
        // with auto-renew on.
        addPurchase(orderId, 0, true);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, subscribe).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // restart() then resume() brings the left screen back to the front after the purchase.
        left.restart().resume();
        return support;
    }

    public static void addPurchase(String orderId, int state, boolean autoRenewing) throws Exception {
        // purchaseTime is the current clock, and the token "t-" plus the order id differs for each
        // order. The tests pass state 0 for completed purchases and 4 where
        // pendingPurchaseUnlocksNothing expects ProState to be pending.
        BillingClient.addTestPurchase(new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"moony_buy_pro_annual_1\","
                + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseToken\":\"t-" + orderId + "\","
                + "\"purchaseState\":" + state + ",\"acknowledged\":false,\"autoRenewing\":" + autoRenewing + "}", ""));
    }

    /**
     * Opens the subscribe screen as the app does, from the main screen once its billing has answered:
     * a non-subscriber through the moon tab's upgrade panel, a subscriber (who no longer sees it)
     * through the about tab's thank-you card.
     */
    static SupportActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Billing state is read only after the idle above, so the main screen has already had its
        // answer.
        boolean subscribed = new SubscriptionHandler(main).isSubscribed();
        StartAppTest.tapTab(main, subscribed ? R.id.fifth_tab : R.id.fourth_tab);
        // The entry is about_pro_carousel on the about tab or pro_info on the moon tab. The
        // visibility check fails early if the entry a user would tap is hidden.
        View entry = main.findViewById(subscribed ? R.id.about_pro_carousel : R.id.pro_info);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // Robolectric only records the started intent, so the activity is then built by hand from
        // that intent with its extras.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ActivitySupportBinding binding(SupportActivity activity) throws Exception {
        // binding is a private field of SupportActivity read by reflection; renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = SupportActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ActivitySupportBinding) field.get(activity);
    }

    /**
     * Collects each TextView's text depth first, each followed by '|', so neighbouring views read
     * as Yearly|$19.99|Save 33%|. The children of a TextView are not visited, and any other leaf
     * adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void listsBillingPlansAndStaysUnsubscribedWithoutPurchase() throws Exception {
        SupportActivity activity = open();
        ActivitySupportBinding binding = binding(activity);

        assertEquals(View.VISIBLE, binding.purchaseLayout.getVisibility());
        assertEquals(View.GONE, binding.subscribedLayout.getVisibility());
        RecyclerView plans = binding.recyclerView;
        // No purchase is queued, so the purchase layout lists the two plans billing returned.
        assertEquals(2, plans.getAdapter().getItemCount());
        // yearly 19.99 against 12 x 2.49 = 29.88 saves 33 %
        String shown = texts(plans);
        assertTrue(shown, shown.contains("Yearly|$19.99|Save 33%|"));
        assertTrue(shown, shown.contains("Monthly|$2.49|"));

        // With no Play Store the purchase flow ends cancelled: nothing is unlocked.
        binding.btnPurchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read through a new SubscriptionHandler rather than from the screen. The purchase layout
        // staying visible is checked on its own line.
        assertFalse(new SubscriptionHandler(activity).isSubscribed());
        assertEquals(View.VISIBLE, binding.purchaseLayout.getVisibility());
    }

    @Test
    public void purchaseShowsSubscribedLayoutWithCopyableOrderId() throws Exception {
        // Queued before open, so the main screen already reads as subscribed and open goes through
        // the about tab.
        addPurchase("GPA.1234", 0, true);
        SupportActivity activity = open();
        ActivitySupportBinding binding = binding(activity);

        assertTrue(new SubscriptionHandler(activity).isSubscribed());
        assertEquals(View.GONE, binding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.subscribedLayout.getVisibility());
        assertEquals("Subscribed", binding.tvStatus.getText().toString());
        // The queued purchase carries the annual product id, and the price line shows the yearly
        // $19.99.
        assertEquals("$19.99 / year", binding.tvPrice.getText().toString());
        assertEquals("GPA.1234", binding.tvOrderId.getText().toString());
        // Any text other than "-" passes, so the exact date, which depends on the current clock,
        // is not pinned.
        assertFalse(binding.tvRenewalDate.getText().toString().equals("-"));

        // Tapping the image copies the order id, and the clipboard's first item must hold it
        // verbatim.
        binding.image.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GPA.1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pendingPurchaseUnlocksNothing() throws Exception {
        // State 4 with auto-renew on. No subscription is found, so open goes through the moon tab.
        addPurchase("GPA.5678", 4, true);
        SupportActivity activity = open();
        ActivitySupportBinding binding = binding(activity);

        assertFalse(new SubscriptionHandler(activity).isSubscribed());
        // ProState records the purchase as pending even though nothing is unlocked.
        assertTrue(ProState.INSTANCE.isPending());
        assertEquals(View.VISIBLE, binding.purchaseLayout.getVisibility());
        assertEquals(View.GONE, binding.subscribedLayout.getVisibility());
    }
}
