/*
 * Callbacks BillingManager uses to report connection, product details, purchase updates, restored
 * purchases and errors; only onPurchaseUpdated has a default, empty body.
 */
package app.billing;

import java.util.List;

public interface BillingListener {

  void onConnected();

  void onSkuDetails(List<com.android.billingclient.api.SkuDetails> skuDetails);

  default void onPurchaseUpdated() {}

  void onPurchasesRestored();

  void onError(String message);

  public abstract class Defaults {

    public static void applyDefaults(BillingListener $this) {}
  }
}
