/*
 * Sets up the app's two notification channels and asks for the notification permission where the
 * platform requires it. createChannels registers both channels on Android 8 and later.
 * requestNotificationPermission asks for POST_NOTIFICATIONS on Android 13 and later, only when it
 * is not yet granted, and only after a short delay on the main thread.
 */
package app.moon2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixnora.of.couple.moony.R;

public final class NotificationHelper {
    private final Context context;

    public NotificationHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The channel id is what the system keys user settings on, so
     * changing it creates a separate channel.
     */
    private final void createMoonChannel() {
        String name = this.context.getString(R.string.channel_moon_name);
        Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.string.channel_moon_name)");
        String description = this.context.getString(R.string.channel_moon_description);
        Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026channel_moon_description)");
        // Created with high importance; registering an id that already exists does not create a
        // second channel.
        NotificationChannel channel = ChannelFactory.createChannel("moon_notification", name, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);
        this.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    private final void createPlannerChannel() {
        String name = this.context.getString(R.string.channel_planner_name);
        Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.string.channel_planner_name)");
        String description = this.context.getString(R.string.channel_planner_description);
        Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026nnel_planner_description)");
        // Same setup as the moon channel, but under the fixed id Planer.
        NotificationChannel channel = ChannelFactory.createChannel("Planer", name, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);
        this.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public final void requestNotificationPermission(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Below API 33 this permission is granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        boolean granted = ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        if (granted) return;
        // The request runs 600 ms later on the main thread, not during this call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            final String permission = "android.permission.POST_NOTIFICATIONS";
            // The result arrives in the activity's onRequestPermissionsResult with request code
            // 141.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 141);
        }, 600);
    }

    public final void createChannels() {
        // Channels exist only from API 26; on older releases nothing is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createPlannerChannel();
            createMoonChannel();
        }
    }
}
