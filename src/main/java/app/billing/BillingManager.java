/*
 * Wraps a Play Billing client for the app's subscriptions and reports outcomes through a
 * BillingListener. The constructor builds the client with a purchases-updated callback and starts
 * connecting at once; onConnected or onError reports the setup result. Purchase updates and
 * active-subscription queries both pass each Purchase to recordPurchase. That method acknowledges
 * purchased items and overwrites the SubscriptionHandler flag and the ProState fields, so the last
 * purchase processed wins. Product lookups use querySkuDetailsAsync twice: once for the fixed list
 * shown to the user, and once per purchase to get fresh details for launchBillingFlow.
 */
package app.billing;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixnora.of.couple.moony.R;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingManager {

  private final Activity activity;
  private final BillingListener listener;
  private com.android.billingclient.api.BillingClient billingClient;
  private SubscriptionHandler subscriptionStore;
  private com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener;

  public BillingManager(Activity activity, BillingListener billingListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(billingListener, "billingListener");
    this.activity = activity;
    this.listener = billingListener;
    this.subscriptionStore = new SubscriptionHandler(activity);
    // The lambda captures this, so callbacks run handlePurchasesUpdated against this manager; it
    // is created before build() because the builder takes it as the listener.
    this.purchasesUpdatedListener =
        (result, purchases) -> handlePurchasesUpdated(this, result, purchases);
    com.android.billingclient.api.BillingClient client =
        com.android.billingclient.api.BillingClient.newBuilder(activity).setListener(this.purchasesUpdatedListener).enablePendingPurchases().build();
    Intrinsics.checkNotNullExpressionValue(client, "newBuilder(activity)\n   …es()\n            .build()");
    this.billingClient = client;
    this.startConnection();
  }

  private static final void handlePurchasesUpdated(
      BillingManager this$0, BillingResult billingResult, List purchases) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // 0 is the library's OK code; any other code, including a user cancel, is dropped without
    // notifying the listener, and so is a null purchase list.
    if (billingResult.getResponseCode() == 0) {
      Iterable purchaseIterable = (Iterable) purchases;
      if (purchases == null) {
        return;
      }

      // recordPurchase, querySkuDetails and onPurchaseUpdated run once per purchase, so a list of
      // two purchases issues two detail queries and two listener calls.
      Iterator iterator = purchaseIterable.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        Purchase purchase = (Purchase) element;
        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
        this$0.recordPurchase(purchase);
        this$0.querySkuDetails();
        this$0.listener.onPurchaseUpdated();
      }
    }
  }

  private final void acknowledgePurchase(Purchase purchase) {
    // Purchases that are already acknowledged are skipped, so repeated updates or restores for the
    // same token send no second request.
    if (!purchase.isAcknowledged()) {
      com.android.billingclient.api.AcknowledgePurchaseParams params =
          com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
      Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           …se.purchaseToken).build()");
      this.billingClient.acknowledgePurchase(params, (ackResult) -> onAcknowledged(ackResult));
    }
  }

  private static final void onAcknowledged(BillingResult it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  /**
   * Asks for current purchases of type subs; the reply goes to handleActiveSubscriptions, which
   * restores the subscription flag and ProState from them.
   */
  public final void queryActiveSubscriptions() {
    com.android.billingclient.api.QueryPurchasesParams.Builder paramsBuilder =
        com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("subs");
    Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()\n           …gClient.ProductType.SUBS)");
    this.billingClient.queryPurchasesAsync(
        paramsBuilder.build(),
        (result, purchases) ->
            handleActiveSubscriptions(this, result, purchases));
  }

  private static final void handleActiveSubscriptions(
      BillingManager this$0, BillingResult result, List purchaseList) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
    if (result.getResponseCode() == 0) {
      // An empty list is the only path that sets subscribed to false without a purchase; otherwise
      // the flag ends as the last purchase's state gives it, e.g. purchased then pending leaves it
      // false.
      if (((Collection) purchaseList).isEmpty()) {
        this$0.subscriptionStore.setSubscribed(false);
      }

      Iterator iterator = ((Iterable) purchaseList).iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        Purchase purchase = (Purchase) element;
        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
        this$0.recordPurchase(purchase);
      }

      // onPurchasesRestored fires after every successful query, even an empty one; a non-zero
      // response code notifies nothing.
      this$0.listener.onPurchasesRestored();
    }
  }

  public final boolean isReady() {
    return this.billingClient.isReady();
  }

  private final void startConnection() {
    this.billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            // Setup code 0 reports onConnected; any other code passes the client's debug message
            // to onError.
            if (billingResult.getResponseCode() == 0) {
              BillingManager.this
                  .listener
                  .onConnected();
            } else {
              BillingListener callback =
                  BillingManager.this.listener;
              String message = billingResult.getDebugMessage();
              Intrinsics.checkNotNullExpressionValue(message, "billingResult.debugMessage");
              callback.onError(message);
            }
          }

          // A lost connection is not reported to the listener, and startConnection is not called
          // again from here.
          @Override
          public void onBillingServiceDisconnected() {}
        });
  }

  private final void recordPurchase(Purchase purchase) {
    // The ProState setters replace their previous values, so each call leaves ProState describing
    // only this purchase.
    int purchaseState = purchase.getPurchaseState();
    long purchaseTime = purchase.getPurchaseTime();
    // State 1 gets acknowledged and counts as active; state 2 is only recorded as pending
    if (purchaseState == 1) {
      this.acknowledgePurchase(purchase);
    }

    boolean active =
        purchaseState == 1;
    this.subscriptionStore.setSubscribed(active);
    // The first product id goes into the field ProState calls purchaseToken; CollectionsKt.first
    // throws NoSuchElementException on an empty product list. Cancelled below means auto-renew is
    // off.
    ProState.INSTANCE.setPurchaseToken((String) CollectionsKt.first(purchase.getProducts()));
    ProState.INSTANCE.setPurchaseDate(new Date(purchaseTime));
    ProState.INSTANCE
        .setPending(
            purchaseState == 2);
    ProState.INSTANCE.setOrderId(purchase.getOrderId());
    ProState.INSTANCE.setCancelled(!purchase.isAutoRenewing());
  }

  public final void querySkuDetails() {
    // These four subscription ids are the full set queried; filterNonPlanSkus later keeps two of
    // them.
    List skuList = new ArrayList();
    skuList.add("moony_buy_pro");
    skuList.add("moony_buy_pro_monthly");
    skuList.add("moony_buy_pro_annual_1");
    skuList.add("moony_buy_pro_monthly_1");
    com.android.billingclient.api.SkuDetailsParams.Builder paramsBuilder =
        com.android.billingclient.api.SkuDetailsParams.newBuilder();
    Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
    paramsBuilder.setSkusList(skuList).setType("subs");
    this.billingClient.querySkuDetailsAsync(paramsBuilder.build(), (result, skuDetailsList) -> handleSkuDetailsLoaded(
                    this, result, skuDetailsList));
  }

  private static final void handleSkuDetailsLoaded(
      BillingManager this$0, BillingResult result, List skuDetailsList) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // A null or empty list goes to onError whatever the response code, so a valid reply with no
    // matching products still reports an error.
    if ((skuDetailsList == null)
        || ((Collection) skuDetailsList).isEmpty()) {
      BillingListener callback = this$0.listener;
      String message = result.getDebugMessage();
      Intrinsics.checkNotNullExpressionValue(message, "result.debugMessage");
      callback.onError(message);
    } else {
      BillingListener callback = this$0.listener;
      Intrinsics.checkNotNullExpressionValue(skuDetailsList, "skuDetailsList");
      callback.onSkuDetails(skuDetailsList);
    }
  }

  /**
   * Keeps only moony_buy_pro_annual_1 and moony_buy_pro_monthly_1, in input order; e.g.
   * [moony_buy_pro, moony_buy_pro_monthly_1] returns [moony_buy_pro_monthly_1], and an input with
   * neither yields an empty list.
   */
  public final List<SkuDetails> filterNonPlanSkus(List<SkuDetails> details) {
    Intrinsics.checkNotNullParameter(details, "details");
    Iterable detailsIterable = (Iterable) details;
    Collection filtered = (Collection) (new ArrayList());
    Iterator iterator = detailsIterable.iterator();
    Object element;
    SkuDetails skuDetails;
    while (iterator.hasNext()) {
      element = iterator.next();
      skuDetails = (SkuDetails) element;
      boolean matches;
      if (!Intrinsics.areEqual(skuDetails.getSku(), "moony_buy_pro_annual_1")
          && !Intrinsics.areEqual(
              skuDetails.getSku(), "moony_buy_pro_monthly_1")) {
        matches = false;
      } else {
        matches = true;
      }

      if (matches) {
        filtered.add(element);
      }
    }

    return (List) filtered;
  }

  public final void launchPurchaseFlow(SkuDetails detail) {
    Intrinsics.checkNotNullParameter(detail, "detail");
    // Re-queries details for just this SKU instead of reusing detail, and launches the flow from
    // the fresh copy in handleSkuDetailsForPurchase.
    List skus = new ArrayList();
    String sku = detail.getSku();
    Intrinsics.checkNotNullExpressionValue(sku, "detail.sku");
    skus.add(sku);
    com.android.billingclient.api.SkuDetailsParams.Builder
        paramsBuilder = com.android.billingclient.api.SkuDetailsParams.newBuilder();
    Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
    paramsBuilder.setSkusList(skus).setType("subs");
    this.billingClient.querySkuDetailsAsync(paramsBuilder.build(), (result, skuDetailsList) -> handleSkuDetailsForPurchase(
                    this, result, skuDetailsList));
  }

  private static final void handleSkuDetailsForPurchase(
      BillingManager this$0, BillingResult result, List skuDetailsList) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // Only the first returned detail is used; a null or empty list reports the debug message
    // through onError instead of launching.
    SkuDetails detail = skuDetailsList != null ? (SkuDetails) CollectionsKt.firstOrNull(skuDetailsList) : null;
    if (detail == null) {
      BillingListener callback = this$0.listener;
      String message = result.getDebugMessage();
      Intrinsics.checkNotNullExpressionValue(message, "result.debugMessage");
      callback.onError(message);
    } else {
      com.android.billingclient.api.BillingFlowParams flowParams =
          com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(detail).build();
      Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           …\n                .build()");
      // The result of launchBillingFlow is not checked here; the purchase outcome arrives later
      // through handlePurchasesUpdated.
      this$0.billingClient.launchBillingFlow(this$0.activity, flowParams);
    }
  }

  public final void openSubscriptionManagement(String skuId) {
    // A null skuId does nothing; otherwise the Play Store subscriptions page opens for that SKU
    // and this package. Any exception while starting it, such as no app able to view the URL,
    // shows a long toast instead.
    if (skuId != null) {
      try {
        Intent intent =
            new Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "https://play.google.com/store/account/subscriptions?sku="
                        + skuId
                        + "&package=com.ixnora.of.couple.moony"));
        ContextCompat.startActivity(this.activity, intent, null);
      } catch (Exception e) {
        Toast.makeText(this.activity, R.string.subscription_management_error, 1).show();
      }
    }
  }
}
