// Stand-in for Google Play Billing (not served here, and no Play Store to reach): SkuDetails.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as Play reports them, read from its JSON: productId, type, price,
 * price_amount_micros, original_price, original_price_micros, subscriptionPeriod (ISO 8601, e.g.
 * "P1M", "P1Y").
 */
public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Any JSON object is accepted here. The Play Billing SkuDetails constructor throws
        // IllegalArgumentException when productId or type is empty.
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    /** The price without an introductory offer, formatted with its currency. */
    public String getOriginalPrice() {
        return json.has("original_price") ? json.optString("original_price") : json.optString("price");
    }

    /** getOriginalPrice in micro-units (1,000,000 = one unit of the currency). */
    public long getOriginalPriceAmountMicros() {
        return json.has("original_price_micros")
                ? json.optLong("original_price_micros")
                : json.optLong("price_amount_micros");
    }
}
