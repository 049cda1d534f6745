/*
 * Billing SkuDetails plus the screen's selected and recommended flags; savingsPercent starts at 0.
 */
package plan

import com.android.billingclient.api.SkuDetails

/** One subscription plan on the support screen; the recommended (yearly) one shows its saving. */
class PlanItem(val details: SkuDetails, var selected: Boolean, val recommended: Boolean) {
    var savingsPercent: Int = 0
}
