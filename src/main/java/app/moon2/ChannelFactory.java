/*
 * Wraps the NotificationChannel constructor in a static call, passing id, name and importance
 * unchanged.
 */
package app.moon2;

import android.app.NotificationChannel;

public abstract class ChannelFactory {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
