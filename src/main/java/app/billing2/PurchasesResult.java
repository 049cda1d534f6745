/*
 * Pairs a billing result with an untyped purchases list. Both are stored as given, without null
 * checks, and the getters return the same references.
 */
package app.billing2;

import java.util.List;

import com.android.billingclient.api.BillingResult;

public final class PurchasesResult
{

    private final BillingResult billingResult;
    private final List purchases;

    public PurchasesResult(BillingResult billingResult, List purchases)
    {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    public final BillingResult getBillingResult()
    {
        return billingResult;
    }

    public final List getPurchases()
    {
        return purchases;
    }
}
