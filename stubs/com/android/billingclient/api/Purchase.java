// Stand-in for Google Play Billing (not served here, and no Play Store to reach): Purchase.
// The stand-in never makes one itself; only a test builds one and hands it to
// BillingClient.addTestPurchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Play reports it, read from its JSON: orderId, productId (or the array productIds),
 * purchaseTime (ms), purchaseToken, purchaseState (0 purchased, 4 pending), acknowledged,
 * autoRenewing.
 */
public class Purchase {

    private final JSONObject json;
    private boolean acknowledged;

    /**
     * The signature argument is ignored and not kept here, while the Play Billing Purchase stores
     * it and returns it from getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = json.optBoolean("acknowledged", true);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    /** 1 = PURCHASED, 2 = PENDING (JSON purchaseState 4). */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 0) == 4 ? 2 : 1;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    /** Set by the stand-in's acknowledgePurchase. */
    void setAcknowledged() {
        // Only this stub lets a Purchase change after it is made. In Play Billing a Purchase only
        // reads its JSON, so acknowledging it does not change an object that already exists.
        acknowledged = true;
    }
}
