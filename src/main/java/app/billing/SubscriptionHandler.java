/*
 * Reads and writes a single boolean, pro_subscribed, in the app's default preferences.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pro state, kept in the default SharedPreferences so that widgets and receivers see it
 * without a billing connection. It starts unsubscribed; only BillingManager, from the purchases
 * that billing reports, changes it.
 */
public final class SubscriptionHandler {

    private static final String KEY_SUBSCRIBED = "pro_subscribed";

    private final SharedPreferences prefs;

    public SubscriptionHandler(Context context) {
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean isSubscribed() {
        // An absent key reads as false, so a fresh install is unsubscribed.
        return prefs.getBoolean(KEY_SUBSCRIBED, false);
    }

    public final void setSubscribed(boolean subscribed) {
        // commit() writes synchronously, so the value is on disk before this method returns.
        prefs.edit().putBoolean(KEY_SUBSCRIBED, subscribed).commit();
    }
}
