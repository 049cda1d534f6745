/*
 * Single-method callback receiving a billing result with an untyped list.
 */
package app.billing2;

import java.util.List;

import com.android.billingclient.api.BillingResult;

public interface ProductDetailsResponseListener
{
    void onResponse(BillingResult billingResult, List list);
}
