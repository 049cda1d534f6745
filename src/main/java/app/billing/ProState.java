/*
 * Process-wide singleton holding the last purchase recorded by BillingManager in static fields, so
 * every reference reads the same values; nothing here persists them, and all start as null or
 * false until recordPurchase runs.
 */
package app.billing;

import java.util.Date;

public final class ProState {

  public static final ProState INSTANCE;
  private static String purchaseToken;
  private static Date purchaseDate;
  private static boolean pending;
  private static String orderId;
  private static boolean cancelled;

  public final String getPurchaseToken() {
    return purchaseToken;
  }

  public final void setPurchaseToken(String value) {
    purchaseToken = value;
  }

  public final Date getPurchaseDate() {
    return purchaseDate;
  }

  public final void setPurchaseDate(Date value) {
    purchaseDate = value;
  }

  public final boolean isPending() {
    return pending;
  }

  public final void setPending(boolean value) {
    pending = value;
  }

  public final String getOrderId() {
    return orderId;
  }

  public final void setOrderId(String value) {
    orderId = value;
  }

  public final boolean isCancelled() {
    return cancelled;
  }

  public final void setCancelled(boolean value) {
    cancelled = value;
  }

  private ProState() {}

  static {
    // The static initializer creates the only instance, since the constructor is private.
    ProState instance = new ProState();
    INSTANCE = instance;
  }
}
