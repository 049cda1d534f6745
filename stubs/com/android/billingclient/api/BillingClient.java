// Stand-in for Google Play Billing (not served here, and no Play Store to reach): BillingClient.
// It connects at once and answers as for a user who has bought nothing: no purchases, and every
// purchase flow ends cancelled. Results arrive on the main thread after the call returns, as from
// the real service. Only a test's own call (addTestPurchase) makes it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    /** The subscriptions on offer, as they would be set up in the Play Console: id, period, price. */
    private static final String[][] PRODUCTS = {
        {"moony_buy_pro", "P1Y", "19.99"},
        {"moony_buy_pro_monthly", "P1M", "2.49"},
        {"moony_buy_pro_annual_1", "P1Y", "19.99"},
        {"moony_buy_pro_monthly_1", "P1M", "2.49"},
    };

    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while Play Billing's builder throws on a null context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * FOR TESTS ONLY; the app never calls it. Makes every BillingClient report this purchase from
     * queryPurchasesAsync, as if the user had bought it. Build the purchase from its JSON, e.g.
     * new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"moony_buy_pro_annual_1\",
     * \"purchaseTime\":1700000000000,\"purchaseToken\":\"t1\",\"purchaseState\":0,
     * \"acknowledged\":false,\"autoRenewing\":true}", "").
     */
    public static void addTestPurchase(Purchase purchase) {
        synchronized (testPurchases) {
            testPurchases.add(purchase);
        }
    }

    /** FOR TESTS ONLY: drops the purchases added by addTestPurchase (static, so they outlive a test). */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    /**
     * Setup always reports code 0 (OK), and isReady() stays false until this runnable runs on the
     * main looper; Play Billing can report setup failures.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(0, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The params are ignored here: every test purchase is reported whatever product type is asked
     * for, while Play Billing returns only purchases of the requested type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (testPurchases) {
            purchases = new ArrayList<>(testPurchases);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(0, ""), purchases));
    }

    /** Answers with the details of the requested products that are on offer with the requested type. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (String[] product : PRODUCTS) {
                if (product[0].equals(sku) && "subs".equals(params.getSkuType())) {
                    details.add(skuDetails(product));
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(0, ""), details));
    }

    /** There is no Play Store to show the purchase screen, so the flow ends as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult cancelled = result(1, "No Play Store here: the purchase was not made.");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(cancelled, null));
        return cancelled;
    }

    public void acknowledgePurchase(
            AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.setAcknowledged();
                }
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(0, "")));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static SkuDetails skuDetails(String[] product) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", product[0]);
            json.put("type", "subs");
            json.put("price", "$" + product[2]);
            json.put("price_amount_micros", Math.round(Double.parseDouble(product[2]) * 1_000_000));
            json.put("price_currency_code", "USD");
            json.put("subscriptionPeriod", product[1]);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This stub accepts a null listener and never checks that enablePendingPurchases() was
         * called; Play Billing's build() throws IllegalArgumentException in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
