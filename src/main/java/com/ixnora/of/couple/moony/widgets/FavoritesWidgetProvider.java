/*
 * Builds the favorites home-screen widget: today's date, the moon phase and sign icons, and a list
 * of favorite tasks. onUpdate must run first, because it stores the context, icon binder, settings
 * and subscription handler in fields that every helper reads. It then loads one DayInformation for
 * the current date and fills a hemisphere-specific layout for each widget id. The list rows come
 * from FavoritesWidgetService through a remote adapter. This provider only queries the database on
 * a worker thread, to decide whether the "no favorites" message is shown.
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
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.ui.MainActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import app.moon2.Hemisphere;
import app.moon2.IconBinder;
import app.moon2.AppSettings;

import com.ixnora.of.couple.moony.R;

public final class FavoritesWidgetProvider extends AppWidgetProvider {
   /**
    * Assigned at the start of onUpdate and read by the helpers; reading any of these four fields
    * before that throws UninitializedPropertyAccessException.
    */
   private Context context;
   private IconBinder resourceUtils;
   private AppSettings preferenceUtils;
   private SubscriptionHandler subscriptionHandler;

   /**
    * A tap anywhere on widget_container launches MainActivity with action "Overview". With request
    * code 0 and FLAG_UPDATE_CURRENT, an equal intent (same component and action) reuses one
    * PendingIntent and has its extras replaced. FLAG_IMMUTABLE stops the receiving side from
    * filling in or changing the intent.
    */
   private final void setOpenAppIntent(RemoteViews remoteViews) {
      Context appContext = this.context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      Intent intent = new Intent(appContext, MainActivity.class);
      intent.setAction("Overview");
      appContext = this.context;
      Context context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         context = null;
      } else {
         context = appContext;
      }

      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent);
   }

   /**
    * Decides only the empty-state text: the task list is built and tested for emptiness but never
    * rendered here. The database reads run on a new single-thread executor, and loading.get()
    * blocks until they finish. So tasks is complete, and visible to this thread under Future.get's
    * memory guarantees, before isEmpty is checked.
    */
   private final void updateFavoritesText(MoonDataDao dao, DayInformation dayInformation, RemoteViews remoteViews) {
      try {
         ArrayList tasks = new ArrayList();
         MoonyDatabase.Companion companion = MoonyDatabase.Companion;
         Context appContext = this.context;
         if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            appContext = null;
         }

         MoonyDatabase database = companion.getDatabase(appContext);
         // Calling shutdown right after submit still lets the submitted task run, then lets the
         // thread end. Each call creates and discards its own executor.
         ExecutorService executor = Executors.newSingleThreadExecutor();
         Future loading = executor.submit(new Runnable() {
            public final void run() {
               FavoritesWidgetProvider.collectFavoriteTasks(database, dao, dayInformation, tasks);
            }
         });
         executor.shutdown();
         // Blocks the calling thread. A failure inside collectFavoriteTasks arrives here as an
         // ExecutionException and, like InterruptedException, is caught below.
         loading.get();
         if (tasks.isEmpty()) {
            remoteViews.setViewVisibility(R.id.text_no_favorites, View.VISIBLE);
            Context currentContext = this.context;
            Context context;
            if (currentContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               context = null;
            } else {
               context = currentContext;
            }

            String message = context.getString(R.string.widget_no_favorites);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.widget_no_favorites)");
            remoteViews.setTextViewText(R.id.text_no_favorites, message);
         } else {
            // Clearing the text as well as setting GONE leaves no earlier message behind if the
            // view is later shown again.
            remoteViews.setTextViewText(R.id.text_no_favorites, "");
            remoteViews.setViewVisibility(R.id.text_no_favorites, View.GONE);
         }
      } catch (Throwable throwable) {
         // Rethrows the caught throwable unchanged, checked ones included. The throw keyword only
         // lets the compiler see that this branch ends.
         throw sneakyThrow(throwable);
      }

   }

   /**
    * Static helper run on the executor thread. For each favorite, in favorite order, it scans
    * every category and adds the first task in that category whose id equals favorite.getTask().
    * The ignored entries are passed to fetchTasks along with the day. Example: favorites [A, B],
    * categories C1 {A} and C2 {A, D} give tasks [A, A], and B adds nothing.
    */
   private static final void collectFavoriteTasks(MoonyDatabase database, MoonDataDao dao, DayInformation dayInformation, ArrayList tasks) {
      List<Favorite> favorites = database.favoriteDao().getAllSync();
      Iterable<Category> categories = dao.fetchTasks(dayInformation, database.ignoredDao().getAllSync());
      for (Favorite favorite : favorites) {
         for (Category category : categories) {
            Task match = null;
            for (Task task : category.getTasks()) {
               if (Intrinsics.areEqual(task.getId(), favorite.getTask())) {
                  match = task;
                  break;
               }
            }

            if (match != null) {
               tasks.add(match);
            }
         }
      }
   }

   /**
    * Points favorites_list at FavoritesWidgetService, whose factory supplies the rows.
    * notifyAppWidgetViewDataChanged in onUpdate then makes the list reload.
    */
   private final void bindRemoteAdapter(RemoteViews remoteViews) {
      Context appContext = this.context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      Intent intent = new Intent(appContext, FavoritesWidgetService.class);
      remoteViews.setRemoteAdapter(R.id.favorites_list, intent);
   }

   /**
    * Case-sensitive prefix test: "bw_x" counts as black-and-white, while "BW_x" and "x" do not.
    * The result picks the phase icon key and the sign tint.
    */
   private final boolean isBlackWhite(String value) {
      return StringsKt.startsWith(value, "bw_", false);
   }

   private final void setDate(DayInformation dayInformation, RemoteViews remoteViews) {
      // Medium style in the default locale.
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
      remoteViews.setTextViewText(R.id.text_date, dateFormat.format(dayInformation.getDay()));
   }

   /**
    * Gets the moon icon set from settings, depending on whether the user is subscribed, then asks
    * the icon binder for the drawable id. Black-and-white sets use the key "widget_" + phase and
    * other sets the bare number, so phase 3 gives "widget_3" or "3".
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
    * The icon key is sign.getId() within the sign set chosen by subscription state; unlike the
    * phase icon, the key is the same for every set.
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
      // Opaque white tints black-and-white sign icons. Transparent leaves the icon's own colors.
      int color = this.isBlackWhite(set) ? Color.WHITE : Color.TRANSPARENT;
      remoteViews.setInt(R.id.image_sign, "setColorFilter", color);
   }

   /**
    * Order matters: the four fields are assigned before any helper runs. DayInformation is fetched
    * once for new Date() and shared by all ids, so every instance shows the same day. For each id
    * the southern or default layout is chosen by hemisphere, filled, and pushed with
    * updateAppWidget. notifyAppWidgetViewDataChanged then makes favorites_list query its factory
    * again. Each id also triggers its own blocking database read in updateFavoritesText.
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
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_favorites_south);
         } else {
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_favorites);
         }

         this.setDate(dayInformation, updateViews);
         this.setPhaseImage(dayInformation, updateViews);
         this.setSignImage(dayInformation, updateViews);
         this.updateFavoritesText(dao, dayInformation, updateViews);
         this.setOpenAppIntent(updateViews);
         this.bindRemoteAdapter(updateViews);
         appWidgetManager.updateAppWidget(appWidgetId, updateViews);
         appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.favorites_list);
      }

      super.onUpdate(context, appWidgetManager, appWidgetIds);
   }

   /**
    * Nothing is set up when the first widget is added or torn down when the last is removed; both
    * methods only check the context argument.
    */
   @Override
   public void onEnabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public void onDisabled(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
   }

   // Rethrows any throwable without declaring checked exceptions
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call sites, and the cast to T is erased and never
      // checked at runtime, so the original throwable propagates as is.
      throw (T) thrown;
   }
}
