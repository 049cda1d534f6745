/*
 * Posts a reminder about an upcoming full or new moon when a broadcast with a "moon_type" extra
 * arrives. onReceive first stores the context, the settings and today's key in fields that every
 * helper reads, so they must be set before anything else runs. shouldNotify requires the
 * notification setting, an active subscription, a matching moon type and no earlier notification
 * today. Only then is the message built from the moon data, posted, and the day recorded.
 */
package com.ixnora.of.couple.moony.utils;

import app.billing.SubscriptionHandler;
import app.moon2.AppSettings;
import app.moon2.DateUtils;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;

import java.text.DateFormat;

public final class MoonUpdateReceiver extends android.content.BroadcastReceiver {
    /**
     * Refilled at the start of each onReceive; the helpers assume these fields are already set.
     */
    private AppSettings preferences;
    private java.lang.String today;
    private android.content.Context context;
    private java.lang.String moonType;

    public MoonUpdateReceiver() {
        super();
    }

    private boolean wasNotifiedToday() {
        // Both values are keys from DateUtils.todayKey, so once the key is saved, further moon
        // notifications are blocked until the key changes.
        return java.util.Objects.equals(this.today, this.preferences.getLastMoonNotification());
    }

    private void notifyAndSave() {
        this.showNotification();
        // The day is saved even if showNotification returned early because no moon time was found,
        // so wasNotifiedToday then blocks further attempts that day.
        this.saveLastNotified();
    }

    private java.lang.CharSequence buildMessage() {
        LocaleUtils localeUtils = new LocaleUtils(null, null, 3, null);
        IconBinder iconBinder = new IconBinder(this.context);
        AppSettings settings = new AppSettings(this.context);
        // Number of days ahead of the event, read from getMoonNotificationDaysBefore.
        int daysBefore = settings.getMoonNotificationDaysBefore();
        java.util.Date date = new java.util.Date();
        com.ixnora.of.couple.moony.data.MoonDataDao dao = new com.ixnora.of.couple.moony.data.json.DataDaoImpl(this.context);
        java.util.Date moonTime = dao.getFullOrNewMoonTime(this.moonType, date);
        // A null time means no moon of this type is known for now, and showNotification then posts
        // nothing.
        if (moonTime == null) {
            return null;
        }
        java.text.DateFormat timeFormat = DateUtils.timeFormat(settings.is24HourMode());
        // This date comes from moonTime even when a matching moon event replaces the time below.
        java.lang.String longMoonDate = DateFormat.getDateInstance(DateFormat.LONG, localeUtils.getLocale()).format(moonTime);
        java.lang.String time = timeFormat.format(moonTime);
        java.lang.Iterable<com.ixnora.of.couple.moony.data.model.MoonEvent> moonEvents = dao.getMoonEvents();
        java.lang.String phaseName;
        // Any type other than "full", including a missing extra, falls back to the phase_0 name.
        if (java.util.Objects.equals(this.moonType, "full")) {
            phaseName = this.context.getString(com.ixnora.of.couple.moony.R.string.phase_10);
        } else {
            phaseName = this.context.getString(com.ixnora.of.couple.moony.R.string.phase_0);
        }
        // The target day is today plus daysBefore. For example, with daysBefore 2 and today the
        // 10th, events on the 12th are matched.
        java.util.Calendar comingSoon = java.util.Calendar.getInstance();
        // The day the notification announces
        comingSoon.add(java.util.Calendar.DATE, daysBefore);
        com.ixnora.of.couple.moony.data.model.MoonEvent moonEvent = null;
        java.util.Iterator<com.ixnora.of.couple.moony.data.model.MoonEvent> iterator = moonEvents.iterator();
        while (iterator.hasNext()) {
            com.ixnora.of.couple.moony.data.model.MoonEvent candidate = iterator.next();
            // Only the first event falling on the target day is used.
            if (DateUtils.isSameDay(candidate.getDate(), comingSoon.getTime())) {
                moonEvent = candidate;
                break;
            }
        }
        // A matching event overrides both the phase name and the time. A Blue event uses phase_9
        // and any other type uses phase_8, and the time comes from the event instead of moonTime.
        if (moonEvent != null) {
            int stringId;
            if (moonEvent.getType() == com.ixnora.of.couple.moony.data.model.enums.MoonType.Blue) {
                stringId = iconBinder.getStringId("phase_9");
            } else {
                stringId = iconBinder.getStringId("phase_8");
            }
            phaseName = this.context.getString(stringId);
            time = timeFormat.format(moonEvent.getDate());
        }
        java.lang.String dayText;
        // 0 and 1 use fixed words. Any other value, such as 3, shows noti3 followed by the long
        // date of moonTime.
        switch (daysBefore) {
            case 0:
                dayText = this.context.getString(com.ixnora.of.couple.moony.R.string.noti12);
                break;
            case 1:
                dayText = this.context.getString(com.ixnora.of.couple.moony.R.string.tomorrow);
                break;
            default:
                dayText = this.context.getString(com.ixnora.of.couple.moony.R.string.noti3) + " " + longMoonDate;
                break;
        }
        // The format receives phase name, day text and time, in that order.
        return this.context.getString(com.ixnora.of.couple.moony.R.string.notif_moon_message, phaseName, dayText, time);
    }

    private boolean matchesMoonType() {
        // Setting 0 accepts either type, 1 only "new" and 2 only "full"; any other value
        // suppresses the notification.
        switch (this.preferences.getMoonNotificationType()) {
            case 0:
                return true;
            case 1:
                if (java.util.Objects.equals(this.moonType, "new")) {
                    return true;
                }

                return false;
            case 2:
                if (java.util.Objects.equals(this.moonType, "full")) {
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    private void saveLastNotified() {
        this.preferences.setLastMoonNotification(this.today);
    }

    private boolean shouldNotify() {
        AppSettings settings = new AppSettings(this.context);
        SubscriptionHandler manager = new SubscriptionHandler(this.context);
        boolean notifyEnable = settings.isMoonNotificationEnabled();
        boolean proActive = manager.isSubscribed();
        boolean doneToday = this.wasNotifiedToday();
        boolean rightPhase = this.matchesMoonType();
        // All four must hold. For example, a subscribed user with notifications on gets nothing if
        // the type setting is 2 and the broadcast says "new".
        if (notifyEnable && (!doneToday) && rightPhase && proActive) {
            return true;
        }
        return false;
    }

    private void showNotification() {
        android.content.Intent homeIntent = new android.content.Intent(this.context, com.ixnora.of.couple.moony.ui.MainActivity.class);
        // Tapping opens MainActivity with request code 0; setAutoCancel then removes the
        // notification.
        android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(this.context, 0, homeIntent, android.app.PendingIntent.FLAG_IMMUTABLE);
        java.lang.String title = this.context.getString(com.ixnora.of.couple.moony.R.string.noti_moon_title);
        java.lang.CharSequence moonMsg = this.buildMessage();
        // The message is built before any builder, so a null message leaves nothing posted.
        if (moonMsg == null) {
            return;
        }
        // From Android O the builder names the "moon_notification" channel; older versions use the
        // constructor without a channel, and the branches are otherwise identical.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(this.context, "moon_notification");
            notifyBuilder.setSmallIcon(com.ixnora.of.couple.moony.R.drawable.ic_stat_moonimage).setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent)
                            .setContentText(moonMsg)
                            .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(moonMsg))
                            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH);

            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(this.context);
            // Id 1 is also used by UpdateReceiver, so posting either notification replaces the
            // other if it is still showing.
            notificationManager.notify(1, notifyBuilder.build());
        } else {
            androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(this.context);
            notifyBuilder.setSmallIcon(com.ixnora.of.couple.moony.R.drawable.ic_stat_moonimage).setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent)
                            .setContentText(moonMsg)
                            .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(moonMsg))
                            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH);

            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(this.context);
            notificationManager.notify(1, notifyBuilder.build());
        }
    }

    @java.lang.Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        this.context = context;
        this.preferences = new AppSettings(context);
        this.today = DateUtils.todayKey();
        // A null intent returns after the fields are set but before moonType is read, so nothing
        // is posted.
        if (intent == null) {
            return;
        }
        this.moonType = intent.getStringExtra("moon_type");
        if (this.shouldNotify()) {
            this.notifyAndSave();
        }
    }
}
