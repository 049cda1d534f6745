package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.res2.Strings;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;

import i9.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.util.l_2;

public final class BillingManager {

  private final Activity activity;
  private final BillingListener listener;
  private com.android.billingclient.api.a_2 billingClient;
  private SubscriptionHandler subscriptionStore;
  private t2.e_2 purchasesUpdatedListener;

  public BillingManager(Activity activity, BillingListener billingListener) {
    l_2.f(activity, "activity");
    l_2.f(billingListener, "billingListener");
    this.activity = activity;
    this.listener = billingListener;
    this.subscriptionStore = new SubscriptionHandler(activity);
    this.purchasesUpdatedListener =
        (result, purchases) -> handlePurchasesUpdated(this, result, purchases);
    com.android.billingclient.api.a_2 client =
        com.android.billingclient.api.a_2.d(activity).d(this.purchasesUpdatedListener).b().a();
    l_2.e(client, "newBuilder(activity)\n   …es()\n            .build()");
    this.billingClient = client;
    this.startConnection();
  }

  private static final void handlePurchasesUpdated(
      BillingManager this$0, d_2 billingResult, List purchases) {
    l_2.f(this$0, "this$0");
    l_2.f(billingResult, "billingResult");
    if (billingResult.b() == 0) {
      Iterable purchaseIterable = (Iterable) purchases;
      if (purchases == null) {
        return;
      }

      Iterator iterator = purchaseIterable.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        Purchase purchase = (Purchase) element;
        l_2.e(purchase, "purchase");
        this$0.recordPurchase(purchase);
        this$0.querySkuDetails();
        this$0.listener.onPurchaseUpdated();
      }
    }
  }

  private final void acknowledgePurchase(Purchase purchase) {
    if (!purchase.h()) {
      t2.a_2 params =
          t2.a_2.b().b(purchase.f()).a();
      l_2.e(params, "newBuilder()\n           …se.purchaseToken).build()");
      this.billingClient.a(params, (ackResult) -> onAcknowledged(ackResult));
    }
  }

  private static final void onAcknowledged(d_2 it) {
    l_2.f(it, "it");
  }

  public final void queryActiveSubscriptions() {
    t2.f_2.a_2 paramsBuilder =
        t2.f_2.a().b("subs");
    l_2.e(paramsBuilder, "newBuilder()\n           …gClient.ProductType.SUBS)");
    this.billingClient.e(
        paramsBuilder.a(),
        (result, purchases) ->
            handleActiveSubscriptions(this, result, purchases));
  }

  private static final void handleActiveSubscriptions(
      BillingManager this$0, d_2 result, List purchaseList) {
    l_2.f(this$0, "this$0");
    l_2.f(result, "result");
    l_2.f(purchaseList, "purchaseList");
    if (result.b() == 0) {
      if (((Collection) purchaseList).isEmpty()) {
        this$0.subscriptionStore.setSubscribed(false);
      }

      Iterator iterator = ((Iterable) purchaseList).iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        Purchase purchase = (Purchase) element;
        l_2.e(purchase, "purchase");
        this$0.recordPurchase(purchase);
      }

      this$0.listener.onPurchasesRestored();
    }
  }

  public final boolean isReady() {
    return this.billingClient.b();
  }

  private final void startConnection() {
    this.billingClient.g(new t2.c_2() {
          @Override
          public void a(d_2 billingResult) {
            l_2.f(billingResult, "billingResult");
            if (billingResult.b() == 0) {
              BillingManager.this
                  .listener
                  .onConnected();
            } else {
              BillingListener callback =
                  BillingManager.this.listener;
              String message = billingResult.a();
              l_2.e(message, "billingResult.debugMessage");
              callback.onError(message);
            }
          }

          @Override
          public void b() {}
        });
  }

  private final void recordPurchase(Purchase purchase) {
    int purchaseState = purchase.d();
    long purchaseTime = purchase.e();
    // State 1 gets acknowledged and counts as active; state 2 is only recorded as pending
    if (purchaseState == 1) {
      this.acknowledgePurchase(purchase);
    }

    boolean active =
        purchaseState == 1;
    this.subscriptionStore.setSubscribed(active);
    ProState.INSTANCE.setPurchaseToken((String) n_2.R(purchase.c()));
    ProState.INSTANCE.setPurchaseDate(new Date(purchaseTime));
    ProState.INSTANCE
        .setPending(
            purchaseState == 2);
    ProState.INSTANCE.setOrderId(purchase.a());
    ProState.INSTANCE.setCancelled(!purchase.i());
  }

  public final void querySkuDetails() {
    List skuList = new ArrayList();
    skuList.add("moony_buy_pro");
    skuList.add("moony_buy_pro_monthly");
    skuList.add("moony_buy_pro_annual_1");
    skuList.add("moony_buy_pro_monthly_1");
    com.android.billingclient.api.f_2.a_2 paramsBuilder =
        com.android.billingclient.api.f_2.c();
    l_2.e(paramsBuilder, "newBuilder()");
    paramsBuilder.b(skuList).c("subs");
    this.billingClient.f(paramsBuilder.a(), (result, skuDetailsList) -> handleSkuDetailsLoaded(
                    this, result, skuDetailsList));
  }

  private static final void handleSkuDetailsLoaded(
      BillingManager this$0, d_2 result, List skuDetailsList) {
    l_2.f(this$0, "this$0");
    l_2.f(result, "result");
    if ((skuDetailsList == null)
        || ((Collection) skuDetailsList).isEmpty()) {
      BillingListener callback = this$0.listener;
      String message = result.a();
      l_2.e(message, "result.debugMessage");
      callback.onError(message);
    } else {
      BillingListener callback = this$0.listener;
      l_2.e(skuDetailsList, "skuDetailsList");
      callback.onSkuDetails(skuDetailsList);
    }
  }

  public final List filterNonPlanSkus(List details) {
    l_2.f(details, "details");
    Iterable detailsIterable = (Iterable) details;
    Collection filtered = (Collection) (new ArrayList());
    Iterator iterator = detailsIterable.iterator();
    Object element;
    SkuDetails skuDetails;
    while (iterator.hasNext()) {
      element = iterator.next();
      skuDetails = (SkuDetails) element;
      boolean matches;
      if (!l_2.a(skuDetails.f(), "moony_buy_pro_annual_1")
          && !l_2.a(
              skuDetails.f(), "moony_buy_pro_monthly_1")) {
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
    l_2.f(detail, "detail");
    List skus = new ArrayList();
    String sku = detail.f();
    l_2.e(sku, "detail.sku");
    skus.add(sku);
    com.android.billingclient.api.f_2.a_2
        paramsBuilder = com.android.billingclient.api.f_2.c();
    l_2.e(paramsBuilder, "newBuilder()");
    paramsBuilder.b(skus).c("subs");
    this.billingClient.f(paramsBuilder.a(), (result, skuDetailsList) -> handleSkuDetailsForPurchase(
                    this, result, skuDetailsList));
  }

  private static final void handleSkuDetailsForPurchase(
      BillingManager this$0, d_2 result, List skuDetailsList) {
    l_2.f(this$0, "this$0");
    l_2.f(result, "result");
    SkuDetails detail = skuDetailsList != null ? (SkuDetails) n_2.S(skuDetailsList) : null;
    if (detail == null) {
      BillingListener callback = this$0.listener;
      String message = result.a();
      l_2.e(message, "result.debugMessage");
      callback.onError(message);
    } else {
      com.android.billingclient.api.c_2 flowParams =
          com.android.billingclient.api.c_2.a().b(detail).a();
      l_2.e(flowParams, "newBuilder()\n           …\n                .build()");
      this$0.billingClient.c(this$0.activity, flowParams);
    }
  }

  public final void openSubscriptionManagement(String skuId) {
    if (skuId != null) {
      try {
        Intent intent =
            new Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "https://play.google.com/store/account/subscriptions?sku="
                        + skuId
                        + "&package=com.example.moony"));
        androidx.core.content.a_2.j(this.activity, intent, null);
      } catch (Exception e) {
        Toast.makeText(this.activity, Strings.subscriptionManagementError, 1).show();
      }
    }
  }
}
