// Stand-in for Google Play Billing (not served here, and no Play Store to reach): SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    /** skuDetailsList is null when the result is not OK. */
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
