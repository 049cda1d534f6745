/*
 * Builds the planner widget: today's date, the moon phase and sign icons, and a list of planned
 * tasks served by PlannerWidgetService. onUpdate must run first, because it stores the context,
 * icon binder, settings and subscription handler that every helper reads. That includes the static
 * collectPlannerTasks, which reads them through a provider reference. For each widget id it fills
 * a hemisphere-specific layout and blocks on a worker-thread database read that decides whether
 * the "no tasks" message appears. It then binds the list adapter, pushes the views and asks the
 * list to reload. A tap opens MainActivity with action "Planner".
 */
package com.ixnora.of.couple.moony.widgets;

import app.billing.SubscriptionHandler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.text.StringsKt;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.ui.MainActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import app.moon2.DateUtils;
import app.moon2.Hemisphere;
import app.moon2.IconBinder;
import app.moon2.AppSettings;

import com.ixnora.of.couple.moony.R;

public final class PlannerWidgetProvider extends AppWidgetProvider {
   /**
    * Assigned at the start of onUpdate. The helpers, and collectPlannerTasks through the provider
    * argument, read these four fields; reading one earlier throws
    * UninitializedPropertyAccessException.
    */
   private Context context;
   private IconBinder resourceUtils;
   private AppSettings preferenceUtils;
   private SubscriptionHandler subscriptionHandler;

   /**
    * A tap on planner_container opens MainActivity with action "Planner" and the extra
    * open_fragment = 1. Because the action differs from the "Overview" action of the other
    * widgets, this gets its own PendingIntent even with request code 0. FLAG_UPDATE_CURRENT
    * refreshes the extra on an existing one.
    */
   private final void setOpenAppIntent(RemoteViews remoteViews) {
      Context appContext = this.context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      Intent intent = new Intent(appContext, MainActivity.class);
      intent.putExtra("open_fragment", 1);
      intent.setAction("Planner");
      appContext = this.context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.planner_container, pendingIntent);
   }

   /**
    * Decides only the empty-state message; the rows come from the service. collectPlannerTasks
    * runs on a new single-thread executor, and loading.get() blocks until it finishes, so tasks is
    * complete before isEmpty is checked. Any failure, including ExecutionException and
    * InterruptedException from get(), is rethrown unchecked by sneakyThrow.
    */
   private final void updatePlannerText(MoonDataDao dao, DayInformation dayInformation, RemoteViews remoteViews) {
      try {
         ArrayList tasks = new ArrayList();
         MoonyDatabase.Companion companion = MoonyDatabase.Companion;
         Context appContext = this.context;
         Context databaseContext;
         if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            databaseContext = null;
         } else {
            databaseContext = appContext;
         }

         MoonyDatabase database = companion.getDatabase(databaseContext);
         // Captured for the static collector, which reads preferenceUtils and calls the filter
         // helpers through it.
         PlannerWidgetProvider provider = this;
         ExecutorService executor = Executors.newSingleThreadExecutor();
         Future loading = executor.submit(new Runnable() {
            public final void run() {
               PlannerWidgetProvider.collectPlannerTasks(database, provider, dao, dayInformation, tasks);
            }
         });
         executor.shutdown();
         loading.get();
         if (tasks.isEmpty()) {
            remoteViews.setViewVisibility(R.id.text_no_tasks, View.VISIBLE);
            Context currentContext = this.context;
            Context context;
            if (currentContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               context = null;
            } else {
               context = currentContext;
            }

            String message = context.getString(R.string.widget_no_tasks);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.widget_no_tasks)");
            remoteViews.setTextViewText(R.id.text_no_tasks, message);
         } else {
            remoteViews.setViewVisibility(R.id.text_no_tasks, View.GONE);
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }

   }

   /**
    * Keeps a planned task only if three checks pass: it is found in some category of the day's
    * tasks (fetchTasks gets the day and the ignored list), its weight passes the filter for the
    * compact-mode setting, and it is not checked off for today. Each planner is matched against
    * every category, and the first task in a category with the planner's id counts, so a task in
    * two categories can be added twice. Example: with compact mode off, an unchecked Good task is
    * added; with compact mode on, it is skipped.
    */
   private static final void collectPlannerTasks(MoonyDatabase database, PlannerWidgetProvider provider, MoonDataDao dao, DayInformation dayInformation, ArrayList tasks) {
      List<Planner> planners = database.plannerDao().getAllSync();
      List<Ignored> ignored = database.ignoredDao().getAllSync();
      AppSettings settings = provider.preferenceUtils;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
         settings = null;
      }

      boolean compactMode = settings.isCompactModeEnabled();
      Iterable<Category> categories = dao.fetchTasks(dayInformation, ignored);
      for (Planner planner : planners) {
         for (Category category : categories) {
            Task match = null;
            for (Task task : category.getTasks()) {
               if (Intrinsics.areEqual(task.getId(), planner.getId())) {
                  match = task;
                  break;
               }
            }

            // Because && short-circuits, the weight filter and the checked-day lookup only run
            // when a task actually matched.
            if (match != null && provider.matchesWeightFilter(match, compactMode) && !provider.isCheckedOn(planners, dayInformation.getDay(), match)) {
               tasks.add(match);
            }
         }
      }
   }

   private final void bindRemoteAdapter(RemoteViews remoteViews) {
      Context appContext = this.context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      Intent intent = new Intent(appContext, PlannerWidgetService.class);
      remoteViews.setRemoteAdapter(R.id.planner_list, intent);
   }

   /**
    * Case-sensitive prefix test: "bw_x" is black-and-white, while "BW_x" is not.
    */
   private final boolean isBlackWhite(String value) {
      return StringsKt.startsWith(value, "bw_", false);
   }

   /**
    * Finds the first planner whose id equals the task's id and asks DateUtils whether today is
    * among that planner's checked days. The task was matched against a planner from this same
    * list, so the search always finds one and checkNotNull holds. When ids repeat, the first entry
    * decides.
    */
   private final boolean isCheckedOn(List planners, Date today, Task task) {
      Iterator iterator = planners.iterator();

      Object element;
      do {
         if (!iterator.hasNext()) {
            element = null;
            break;
         }

         element = iterator.next();
      } while (!Intrinsics.areEqual(((Planner)element).getId(), task.getId()));

      Planner planner = (Planner)element;
      Intrinsics.checkNotNull(planner);
      return DateUtils.containsDay(planner.getCheckedDays(), today);
   }

   /**
    * Compact mode keeps only Best; otherwise both Good and Best pass. Any other Weight value never
    * passes.
    */
   private final boolean matchesWeightFilter(Task task, boolean compactMode) {
      return compactMode ? task.getWeight() == Weight.Best : task.getWeight() == Weight.Good || task.getWeight() == Weight.Best;
   }

   private final void setDate(DayInformation dayInformation, RemoteViews remoteViews) {
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
      remoteViews.setTextViewText(R.id.text_date, dateFormat.format(dayInformation.getDay()));
   }

   /**
    * The moon icon set depends on subscription state. Black-and-white sets use the key "widget_" +
    * phase and others the bare number, so phase 3 gives "widget_3" or "3".
    */
   private final void setPhaseImage(DayInformation dayInformation, RemoteViews remoteViews) {
      int phase = dayInformation.getPhase();
      AppSettings settings = this.preferenceUtils;
      IconBinder iconBinder = null;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
         settings = null;
      }

      SubscriptionHandler handler = this.subscriptionHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
         handler = null;
      }

      String set = settings.getMoonPrefix(handler.isSubscribed());

      int imageResource;
      IconBinder binder;
      if (this.isBlackWhite(set)) {
         binder = this.resourceUtils;
         if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
         } else {
            iconBinder = binder;
         }

         imageResource = iconBinder.getIconId(set, "widget_" + phase);
      } else {
         binder = this.resourceUtils;
         if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
         } else {
            iconBinder = binder;
         }

         imageResource = iconBinder.getIconId(set, String.valueOf(phase));
      }

      remoteViews.setImageViewResource(R.id.image_phase, imageResource);
   }

   /**
    * The icon key is sign.getId() in the sign set chosen by subscription state, the same key for
    * every set.
    */
   private final void setSignImage(DayInformation dayInformation, RemoteViews remoteViews) {
      Sign sign = dayInformation.getSign();
      AppSettings settings = this.preferenceUtils;
      IconBinder iconBinder = null;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
         settings = null;
      }

      SubscriptionHandler handler = this.subscriptionHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
         handler = null;
      }

      String set = settings.getSignPrefix(handler.isSubscribed());
      IconBinder binder = this.resourceUtils;
      if (binder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
      } else {
         iconBinder = binder;
      }

      int imageResource = iconBinder.getIconId(set, sign.getId());
      remoteViews.setImageViewResource(R.id.image_sign, imageResource);
      // Black-and-white icons are tinted opaque white; transparent leaves the colors unchanged.
      int color = this.isBlackWhite(set) ? Color.WHITE : Color.TRANSPARENT;
      remoteViews.setInt(R.id.image_sign, "setColorFilter", color);
   }

   /**
    * The fields are assigned before any helper runs, and one DayInformation for new Date() is
    * shared by all ids. Each id runs its own blocking database read in updatePlannerText before
    * updateAppWidget pushes the views. notifyAppWidgetViewDataChanged then makes planner_list
    * query the service's factory again.
    */
   @Override
   public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
      Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
      this.context = context;
      this.resourceUtils = new IconBinder(context);
      this.preferenceUtils = new AppSettings(context);
      this.subscriptionHandler = new SubscriptionHandler(context);
      MoonDataDao dao = new DataDaoImpl(context);
      DayInformation dayInformation = dao.fetchDayInformation(new Date());
      int count = appWidgetIds.length;

      for(int index = 0; index < count; ++index) {
         int appWidgetId = appWidgetIds[index];
         RemoteViews updateViews;
         AppSettings settings = this.preferenceUtils;
         if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            settings = null;
         }

         if (settings.getHemisphere() == Hemisphere.South) {
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_planner_south);
         } else {
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_planner);
         }

         this.setDate(dayInformation, updateViews);
         this.setPhaseImage(dayInformation, updateViews);
         this.setSignImage(dayInformation, updateViews);
         this.updatePlannerText(dao, dayInformation, updateViews);
         this.setOpenAppIntent(updateViews);
         this.bindRemoteAdapter(updateViews);
         appWidgetManager.updateAppWidget(appWidgetId, updateViews);
         appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.planner_list);
      }

      super.onUpdate(context, appWidgetManager, appWidgetIds);
   }

   // Rethrows any throwable without declaring checked exceptions
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, and the erased cast is never checked,
      // so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
