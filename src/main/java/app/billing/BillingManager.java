package app.billing;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.res2.Strings;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;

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
  private com.android.billingclient.api.a_2 billingClient;
  private SubscriptionHandler subscriptionStore;
  private t2.e_2 purchasesUpdatedListener;

  public BillingManager(Activity activity, BillingListener billingListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(billingListener, "billingListener");
    this.activity = activity;
    this.listener = billingListener;
    this.subscriptionStore = new SubscriptionHandler(activity);
    this.purchasesUpdatedListener =
        (result, purchases) -> handlePurchasesUpdated(this, result, purchases);
    com.android.billingclient.api.a_2 client =
        com.android.billingclient.api.a_2.d(activity).d(this.purchasesUpdatedListener).b().a();
    Intrinsics.checkNotNullExpressionValue(client, "newBuilder(activity)\n   …es()\n            .build()");
    this.billingClient = client;
    this.startConnection();
  }

  private static final void handlePurchasesUpdated(
      BillingManager this$0, d_2 billingResult, List purchases) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    if (billingResult.b() == 0) {
      Iterable purchaseIterable = (Iterable) purchases;
      if (purchases == null) {
        return;
      }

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
    if (!purchase.h()) {
      t2.a_2 params =
          t2.a_2.b().b(purchase.f()).a();
      Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           …se.purchaseToken).build()");
      this.billingClient.a(params, (ackResult) -> onAcknowledged(ackResult));
    }
  }

  private static final void onAcknowledged(d_2 it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  public final void queryActiveSubscriptions() {
    t2.f_2.a_2 paramsBuilder =
        t2.f_2.a().b("subs");
    Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()\n           …gClient.ProductType.SUBS)");
    this.billingClient.e(
        paramsBuilder.a(),
        (result, purchases) ->
            handleActiveSubscriptions(this, result, purchases));
  }

  private static final void handleActiveSubscriptions(
      BillingManager this$0, d_2 result, List purchaseList) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
    if (result.b() == 0) {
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
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            if (billingResult.b() == 0) {
              BillingManager.this
                  .listener
                  .onConnected();
            } else {
              BillingListener callback =
                  BillingManager.this.listener;
              String message = billingResult.a();
              Intrinsics.checkNotNullExpressionValue(message, "billingResult.debugMessage");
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
    ProState.INSTANCE.setPurchaseToken((String) CollectionsKt.first(purchase.c()));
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
    Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
    paramsBuilder.b(skuList).c("subs");
    this.billingClient.f(paramsBuilder.a(), (result, skuDetailsList) -> handleSkuDetailsLoaded(
                    this, result, skuDetailsList));
  }

  private static final void handleSkuDetailsLoaded(
      BillingManager this$0, d_2 result, List skuDetailsList) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    if ((skuDetailsList == null)
        || ((Collection) skuDetailsList).isEmpty()) {
      BillingListener callback = this$0.listener;
      String message = result.a();
      Intrinsics.checkNotNullExpressionValue(message, "result.debugMessage");
      callback.onError(message);
    } else {
      BillingListener callback = this$0.listener;
      Intrinsics.checkNotNullExpressionValue(skuDetailsList, "skuDetailsList");
      callback.onSkuDetails(skuDetailsList);
    }
  }

  public final List filterNonPlanSkus(List details) {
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
      if (!Intrinsics.areEqual(skuDetails.f(), "moony_buy_pro_annual_1")
          && !Intrinsics.areEqual(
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
    Intrinsics.checkNotNullParameter(detail, "detail");
    List skus = new ArrayList();
    String sku = detail.f();
    Intrinsics.checkNotNullExpressionValue(sku, "detail.sku");
    skus.add(sku);
    com.android.billingclient.api.f_2.a_2
        paramsBuilder = com.android.billingclient.api.f_2.c();
    Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder()");
    paramsBuilder.b(skus).c("subs");
    this.billingClient.f(paramsBuilder.a(), (result, skuDetailsList) -> handleSkuDetailsForPurchase(
                    this, result, skuDetailsList));
  }

  private static final void handleSkuDetailsForPurchase(
      BillingManager this$0, d_2 result, List skuDetailsList) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    SkuDetails detail = skuDetailsList != null ? (SkuDetails) CollectionsKt.firstOrNull(skuDetailsList) : null;
    if (detail == null) {
      BillingListener callback = this$0.listener;
      String message = result.a();
      Intrinsics.checkNotNullExpressionValue(message, "result.debugMessage");
      callback.onError(message);
    } else {
      com.android.billingclient.api.c_2 flowParams =
          com.android.billingclient.api.c_2.a().b(detail).a();
      Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           …\n                .build()");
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
        ContextCompat.startActivity(this.activity, intent, null);
      } catch (Exception e) {
        Toast.makeText(this.activity, Strings.subscriptionManagementError, 1).show();
      }
    }
  }
}
