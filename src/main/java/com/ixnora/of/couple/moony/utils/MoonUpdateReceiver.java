package com.ixnora.of.couple.moony.utils;

import app.billing.SubscriptionHandler;
import app.moon2.AppSettings;
import app.moon2.DateUtils;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;

import java.text.DateFormat;

public final class MoonUpdateReceiver extends android.content.BroadcastReceiver {
    private AppSettings preferences;
    private java.lang.String today;
    private android.content.Context context;
    private java.lang.String moonType;

    public MoonUpdateReceiver() {
        super();
    }

    /**
     * Compares the day key of this broadcast with the one stored by the last moon notification, so
     * at most one is posted per day.
     */
    private boolean wasNotifiedToday() {
        AppSettings appSettings = this.preferences;
        java.lang.String lastNotify = appSettings.getLastMoonNotification();
        return java.util.Objects.equals(this.today, lastNotify);
    }

    /**
     * The day is saved even when showNotification posts nothing because no moon time was found. No
     * further attempt is then made that day.
     */
    private void notifyAndSave() {
        this.showNotification();
        this.saveLastNotified();
    }

    private java.lang.CharSequence buildMessage() {
        LocaleUtils lu = new LocaleUtils(null, null, 3, null);
        IconBinder activityHelper = new IconBinder(this.context);
        AppSettings settings = new AppSettings(this.context);
        // Number of days ahead of the event, read from getMoonNotificationDaysBefore.
        int days_before = settings.getMoonNotificationDaysBefore();
        java.util.Date date = new java.util.Date();
        com.ixnora.of.couple.moony.data.MoonDataDao dao = new com.ixnora.of.couple.moony.data.json.DataDaoImpl(this.context);
        java.util.Date moonTime = dao.getFullOrNewMoonTime(this.moonType, date);
        if (moonTime == null) {
            return null;
        }
        java.text.DateFormat df = DateUtils.timeFormat(settings.is24HourMode());
        // Style 1 is DateFormat.LONG. This date comes from moonTime even when a matching moon
        // event replaces the time below.
        java.lang.String largeMoonBeforeDate = DateFormat.getDateInstance(1, lu.getLocale()).format(moonTime);
        java.lang.String time = df.format(moonTime);
        java.lang.Iterable<com.ixnora.of.couple.moony.data.model.MoonEvent> fullMoons = dao.getMoonEvents();
        java.lang.String phaseName;
        if (java.util.Objects.equals(this.moonType, "full")) {
            phaseName = this.context.getString(com.ixnora.of.couple.moony.R.string.phase_10);
        } else {
            phaseName = this.context.getString(com.ixnora.of.couple.moony.R.string.phase_0);
        }
        // The target day is today plus days_before. For example, with days_before 2 and today the
        // 10th, events on the 12th are matched.
        java.util.Calendar comingSoon = java.util.Calendar.getInstance();
        // 5 is Calendar.DATE: the day the notification announces
        comingSoon.add(5, days_before);
        com.ixnora.of.couple.moony.data.model.MoonEvent moonEvent = null;
        java.util.Iterator<com.ixnora.of.couple.moony.data.model.MoonEvent> iterator = fullMoons.iterator();
        while (iterator.hasNext()) {
            com.ixnora.of.couple.moony.data.model.MoonEvent candidate = iterator.next();
            if (DateUtils.isSameDay(candidate.getDate(), comingSoon.getTime())) {
                moonEvent = candidate;
                break;
            }
        }
        // A moon event on the target day overrides the phase name and time. Blue gets phase_9 and
        // every other type gets phase_8.
        if (moonEvent != null) {
            int stringId;
            if (moonEvent.getType() == com.ixnora.of.couple.moony.data.model.enums.MoonType.Blue) {
                stringId = activityHelper.getStringId("phase_9");
            } else {
                stringId = activityHelper.getStringId("phase_8");
            }
            phaseName = this.context.getString(stringId);
            time = df.format(moonEvent.getDate());
        }
        java.lang.String dayText;
        // 0 and 1 use fixed words. Any other count, negative values included, appends the long
        // date.
        switch (days_before) {
            case 0:
                dayText = this.context.getString(com.ixnora.of.couple.moony.R.string.noti12);
                break;
            case 1:
                dayText = this.context.getString(com.ixnora.of.couple.moony.R.string.tomorrow);
                break;
            default:
                dayText = this.context.getString(com.ixnora.of.couple.moony.R.string.noti3) + " " + largeMoonBeforeDate;
                break;
        }
        return this.context.getString(com.ixnora.of.couple.moony.R.string.notif_moon_message, phaseName, dayText, time);
    }

    private boolean matchesMoonType() {
        AppSettings appSettings = this.preferences;
        // 0 accepts either type, 1 only "new", and 2 only "full". Any other value blocks every
        // notification.
        switch (appSettings.getMoonNotificationType()) {
            case 0:
                boolean z = true;
                return z;
            case 1:
                if (java.util.Objects.equals(this.moonType, "new")) {
                    z = true;
                    return z;
                }

                z = false;
                return z;
            case 2:
                if (java.util.Objects.equals(this.moonType, "full")) {
                    z = true;
                    return z;
                }

                z = false;
                return z;
            default:
                return false;
        }
    }

    private void saveLastNotified() {
        AppSettings appSettings = this.preferences;
        java.lang.String lastNotification = this.today;
        appSettings.setLastMoonNotification(lastNotification);
    }

    private boolean shouldNotify() {
        AppSettings settings = new AppSettings(this.context);
        SubscriptionHandler manager = new SubscriptionHandler(this.context);
        boolean notifyEnable = settings.isMoonNotificationEnabled();
        boolean proActive = manager.isSubscribed();
        boolean doneToday = this.wasNotifiedToday();
        boolean rightPhase = this.matchesMoonType();
        // All four must hold, so nothing is posted without an active subscription.
        if (notifyEnable && (!doneToday) && rightPhase && proActive) {
            return true;
        }
        return false;
    }

    private void showNotification() {
        android.content.Intent androidIntent = new android.content.Intent(this.context, com.ixnora.of.couple.moony.ui.MainActivity.class);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE
        android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(this.context, 0, androidIntent, 67108864);
        java.lang.String title = this.context.getString(com.ixnora.of.couple.moony.R.string.noti_moon_title);
        java.lang.CharSequence moonMsg = this.buildMessage();
        if (moonMsg == null) {
            return;
        }
        // From API 26 a notification must name a channel. Older versions use the channel-less
        // builder.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(this.context, "moon_notification");
            notifyBuilder.setSmallIcon(com.ixnora.of.couple.moony.R.drawable.ic_stat_moonimage).setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent)
                            .setContentText(moonMsg)
                            .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(moonMsg))
                            .setPriority(1);

            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(this.context);
            // Id 1 is also used by UpdateReceiver, so each receiver's notification replaces the
            // other's.
            notificationManager.notify(1, notifyBuilder.build());
        } else {
            androidx.core.app.NotificationCompat.Builder notifyBuilder2 = new androidx.core.app.NotificationCompat.Builder(this.context);
            notifyBuilder2.setSmallIcon(com.ixnora.of.couple.moony.R.drawable.ic_stat_moonimage).setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent)
                            .setContentText(moonMsg)
                            .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(moonMsg))
                            .setPriority(1);

            androidx.core.app.NotificationManagerCompat notificationManager2 = androidx.core.app.NotificationManagerCompat.from(this.context);
            notificationManager2.notify(1, notifyBuilder2.build());
        }
    }

    @java.lang.Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        this.context = context;
        this.preferences = new AppSettings(context);
        // Preferences and the day key are set before the null check so the helpers never see unset
        // fields. A new instance handles each broadcast.
        this.today = DateUtils.todayKey();
        if (intent == null) {
            return;
        }
        this.moonType = intent.getStringExtra("moon_type");
        if (this.shouldNotify()) {
            this.notifyAndSave();
        }
    }
}
