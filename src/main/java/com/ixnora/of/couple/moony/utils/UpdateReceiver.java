/*
 * Refreshes all home-screen widgets on each broadcast. Unless the "widget_only" extra is true, it
 * also posts at most one daily notification listing the headers of important tasks. Tasks are
 * gathered on a worker thread by matching planner entries from the database against today's task
 * categories, and the caller blocks until that finishes. The notification is posted and the day
 * recorded only when at least one task qualifies, so an empty result leaves the day open for a
 * later broadcast.
 */
package com.ixnora.of.couple.moony.utils;

import app.moon2.AppSettings;
import app.moon2.DateUtils;
import app.moon2.WidgetUpdater;

import java.util.Iterator;
import java.util.concurrent.Executors;

public final class UpdateReceiver extends android.content.BroadcastReceiver {
    /**
     * Refilled at the start of each onReceive; every helper reads these fields.
     */
    private AppSettings preferences;
    private java.lang.String today;
    private android.content.Context context;

    public UpdateReceiver() {
        super();
    }

    private boolean wasUpdatedToday() {
        // Matches once saveLastUpdated has stored the same key from DateUtils.todayKey.
        return java.util.Objects.equals(this.today, this.preferences.getLastNotification());
    }

    private void notifyTodayTasks() {
        // The collection runs on its own single-thread executor while this thread waits. Calling
        // shutdown right after submit lets the worker thread end once the task completes.
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        java.util.ArrayList todayTasks = new java.util.ArrayList();
        java.util.concurrent.Future future = executor.submit(() -> collectTodayTasks(this, todayTasks));
        executor.shutdown();
        try {
            // get() waits for the task and makes the list filled on the worker visible here. An
            // ExecutionException is rethrown as is, without unwrapping its cause.
            future.get();
        } catch (java.lang.InterruptedException | java.util.concurrent.ExecutionException e) {
            throw sneakyThrow(e);
        }
        // Returning here skips saveLastUpdated, so a later broadcast on the same day runs the
        // collection again.
        if (todayTasks.isEmpty()) {
            return;
        }
        java.util.ArrayList titles = new java.util.ArrayList(todayTasks.size());
        Iterator iterator = todayTasks.iterator();
        while (iterator.hasNext()) {
            titles.add(((com.ixnora.of.couple.moony.data.model.Task)iterator.next()).getHeader());
        }
        this.showTaskNotification(titles);
        this.saveLastUpdated();
    }

    private static void collectTodayTasks(com.ixnora.of.couple.moony.utils.UpdateReceiver receiver, java.util.ArrayList todayTasks) {
        com.ixnora.of.couple.moony.data.MoonDataDao dataDao = new com.ixnora.of.couple.moony.data.json.DataDaoImpl(receiver.context);
        com.ixnora.of.couple.moony.data.MoonyDatabase appDatabase = com.ixnora.of.couple.moony.data.MoonyDatabase.Companion.getDatabase(receiver.context);
        java.util.List<com.ixnora.of.couple.moony.data.db.Planner> plannerEntries = appDatabase.plannerDao().getAllSync();
        java.util.List<com.ixnora.of.couple.moony.data.db.Ignored> ignoredEntries = appDatabase.ignoredDao().getAllSync();
        java.util.Date now = new java.util.Date();
        // Categories are fetched for the current date, with the ignored entries passed to
        // fetchTasks.
        java.lang.Iterable<com.ixnora.of.couple.moony.data.model.Category> categories = dataDao.fetchTasks(dataDao.fetchDayInformation(now), ignoredEntries);
        boolean compactModeEnabled = receiver.preferences.isCompactModeEnabled();
        // For each planner entry, every category is searched for its first task with the entry's
        // id. A task id found in several categories is therefore added once per category, in entry
        // order and then category order.
        Iterator<com.ixnora.of.couple.moony.data.db.Planner> plannerIterator = plannerEntries.iterator();
        while (plannerIterator.hasNext()) {
            com.ixnora.of.couple.moony.data.db.Planner entry = plannerIterator.next();
            Iterator<com.ixnora.of.couple.moony.data.model.Category> categoryIterator = categories.iterator();
            while (categoryIterator.hasNext()) {
                com.ixnora.of.couple.moony.data.model.Category category = categoryIterator.next();
                com.ixnora.of.couple.moony.data.model.Task scheduledTask = null;
                Iterator<com.ixnora.of.couple.moony.data.model.Task> taskIterator = category.getTasks().iterator();
                while (taskIterator.hasNext()) {
                    com.ixnora.of.couple.moony.data.model.Task candidate = taskIterator.next();
                    if (java.util.Objects.equals(candidate.getId(), entry.getId())) {
                        scheduledTask = candidate;
                        break;
                    }
                }
                if (scheduledTask == null) {
                    continue;
                }
                // A found task is kept only when isImportantTask is true and isScheduledOn is
                // false, that is, when the entry's checked days are blank or do not include today.
                if ((!receiver.isImportantTask(scheduledTask, compactModeEnabled)) || receiver.isScheduledOn(now, entry)) {
                    continue;
                }
                todayTasks.add(scheduledTask);
            }
        }
    }

    private boolean isScheduledOn(java.util.Date now, com.ixnora.of.couple.moony.data.db.Planner entry) {
        java.lang.String checkedDays = entry.getCheckedDays();
        // Null or blank checked days count as not scheduled, so the tasks of such entries stay
        // eligible.
        if (checkedDays == null || kotlin.text.StringsKt.isBlank(checkedDays)) {
            return false;
        }
        if (DateUtils.containsDay(entry.getCheckedDays(), now)) {
            return true;
        }
        return false;
    }

    private boolean isImportantTask(com.ixnora.of.couple.moony.data.model.Task task, boolean compactModeEnabled) {
        // With compact mode off, both Good and Best pass; with it on, only Best does, so a Good
        // task is dropped in compact mode.
        if (!compactModeEnabled) {
            if (task.getWeight() == com.ixnora.of.couple.moony.data.model.enums.Weight.Good) {
                return true;
            }
            if (task.getWeight() == com.ixnora.of.couple.moony.data.model.enums.Weight.Best) {
                return true;
            }
            return false;
        }
        if (task.getWeight() == com.ixnora.of.couple.moony.data.model.enums.Weight.Best) {
            return true;
        }
        return false;
    }

    private void saveLastUpdated() {
        this.preferences.setLastNotification(this.today);
    }

    private void showTaskNotification(java.util.List titles) {
        android.content.Intent homeIntent = new android.content.Intent(this.context, com.ixnora.of.couple.moony.ui.MainActivity.class);
        homeIntent.putExtra("open_fragment", 1);
        homeIntent.setAction("Update");
        // The extra and action reach MainActivity when the notification is tapped.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras.
        android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(this.context, 0, homeIntent, android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        java.lang.String head = this.context.getString(com.ixnora.of.couple.moony.R.string.noti2);
        java.lang.String title = this.context.getString(com.ixnora.of.couple.moony.R.string.noti_header);
        // For example, headers "Walk" and "Read" give noti2's text followed by " Walk, Read".
        java.lang.String message = head + " " + android.text.TextUtils.join(", ", titles);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android O the notification goes to the "Planer" channel; older versions use the
            // builder without a channel.
            androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(this.context, "Planer");
            notifyBuilder.setSmallIcon(com.ixnora.of.couple.moony.R.drawable.ic_stat_moonimage).setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent)
                            .setContentText(message)
                            .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(message))
                            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH);

            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(this.context);
            // Id 1 is shared with MoonUpdateReceiver, so either notification replaces the other if
            // it is still showing.
            notificationManager.notify(1, notifyBuilder.build());
        } else {
            androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(this.context);
            notifyBuilder.setSmallIcon(com.ixnora.of.couple.moony.R.drawable.ic_stat_moonimage).setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(contentIntent)
                            .setContentText(message)
                            .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(message))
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
        if (intent == null) {
            return;
        }
        boolean widgetOnly = intent.getBooleanExtra("widget_only", false);
        // Widgets are refreshed on every broadcast with a non-null intent, before the widget_only
        // check.
        new WidgetUpdater(context).updateAllWidgets();
        if (widgetOnly) {
            return;
        }
        // The task notification is gated by isDailyNotificationEnabled and at most one is posted per day.
        if ((new AppSettings(context).isDailyNotificationEnabled()) && (!this.wasUpdatedToday())) {
            this.notifyTodayTasks();
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // propagates. The return type only lets callers write throw sneakyThrow(e); no value is
        // ever returned.
        throw (T) thrown;
    }
}
