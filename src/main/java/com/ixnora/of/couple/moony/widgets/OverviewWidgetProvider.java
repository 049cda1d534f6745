/*
 * Builds the overview widget: today's date, the moon phase name and icon, and the sign name and
 * icon, with the time of the sign switch when there is one. onUpdate must run before any helper,
 * because it stores the context, icon binder, settings and subscription handler that the helpers
 * read. It then fills a hemisphere-specific layout for each widget id. When a widget is resized,
 * onAppWidgetOptionsChanged partially updates it, showing or hiding the two images by column
 * count, and uses none of those fields. There is no list and no database access.
 */
package com.ixnora.of.couple.moony.widgets;

import app.billing.SubscriptionHandler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.text.StringsKt;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.ixnora.of.couple.moony.ui.MainActivity;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.moon2.DateUtils;
import app.moon2.Hemisphere;
import app.moon2.IconBinder;
import app.moon2.AppSettings;

import com.ixnora.of.couple.moony.R;

public final class OverviewWidgetProvider extends AppWidgetProvider {
   /**
    * The single instance of the empty Companion class, created once in the static initializer.
    */
   public static final Companion companion;
   /**
    * Assigned in onUpdate and read by the set* helpers; onAppWidgetOptionsChanged uses none of
    * these fields.
    */
   private Context context;
   private IconBinder resourceUtils;
   private AppSettings preferenceUtils;
   private SubscriptionHandler subscriptionHandler;

   private final void setDateText(DayInformation dayInformation, RemoteViews remoteViews) {
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
      remoteViews.setTextViewText(R.id.overview_date, dateFormat.format(dayInformation.getDay()));
   }

   /**
    * Hides or shows both images together; GONE removes them from the layout.
    */
   private final void setContentVisibility(RemoteViews remoteViews, int visibility) {
      remoteViews.setViewVisibility(R.id.image_phase, visibility);
      remoteViews.setViewVisibility(R.id.image_sign, visibility);
   }

   /**
    * A tap on widget_container opens MainActivity with action "Overview" and request code 0. The
    * favorites widget uses the same component, action and request code, so with
    * FLAG_UPDATE_CURRENT both resolve to one PendingIntent.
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
    * Maps the appWidgetMinWidth option (in dp, as AppWidgetManager reports it) to a column count:
    * below 214 gives 2, 214 to 290 gives 3, and 291 or more gives 4. For example, 250 gives 3. A
    * missing key reads as 0 and so gives 2.
    */
   private final int getColumnCount(Bundle bundle) {
      int minWidth = bundle.getInt("appWidgetMinWidth");
      return minWidth < 214 ? 2 : (minWidth < 291 ? 3 : 4);
   }

   private final boolean isBlackWhite(String id) {
      return StringsKt.startsWith(id, "bw_", false);
   }

   /**
    * Sets both the phase label and the phase icon. The label is the string whose id the binder
    * returns for "phase_" + phase, so phase 5 looks up "phase_5". The icon key is "widget_" +
    * phase for black-and-white sets and the bare number otherwise.
    */
   private final void setPhaseText(DayInformation dayInformation, RemoteViews remoteViews) {
      int phase = dayInformation.getPhase();
      Context appContext = this.context;
      IconBinder iconBinder = null;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      IconBinder stringBinder = this.resourceUtils;
      if (stringBinder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
         stringBinder = null;
      }

      String phaseText = appContext.getString(stringBinder.getStringId("phase_" + dayInformation.getPhase()));
      Intrinsics.checkNotNullExpressionValue(phaseText, "context.getString(resour…{dayInformation.phase}\"))");
      remoteViews.setTextViewText(R.id.text_phase, phaseText);
      AppSettings settings = this.preferenceUtils;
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
    * Writes the sign name, followed by the switch time when the sign changes during the day, then
    * sets and tints the sign icon.
    */
   private final void setSignText(DayInformation dayInformation, RemoteViews remoteViews) {
      Sign sign = dayInformation.getSign();
      AppSettings settings = this.preferenceUtils;
      IconBinder iconBinder = null;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
         settings = null;
      }

      // is24HourMode decides which time format DateUtils returns for the sign switch time.
      DateFormat timeFormat = DateUtils.timeFormat(settings.is24HourMode());
      String switchText;
      // With a switch time, a name N, label L and time 14:30 give the text "N (L 14:30)". With no
      // switch time the text is the name plus a trailing space.
      if (dayInformation.getSignSwitch() != null) {
         Context appContext = this.context;
         if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            appContext = null;
         }

         String switchLabel = appContext.getString(R.string.df3);
         Intrinsics.checkNotNullExpressionValue(switchLabel, "context.getString(R.string.df3)");
         switchText = "(" + switchLabel + " " + timeFormat.format(dayInformation.getSignSwitch()) + ")";
      } else {
         switchText = "";
      }

      Context appContext = this.context;
      if (appContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         appContext = null;
      }

      IconBinder stringBinder = this.resourceUtils;
      if (stringBinder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
         stringBinder = null;
      }

      String signName = appContext.getString(stringBinder.getStringId(sign.getId()));
      Intrinsics.checkNotNullExpressionValue(signName, "context.getString(resour…getStringId(sign.id))");
      remoteViews.setTextViewText(R.id.text_sign, signName + " " + switchText);
      AppSettings signSettings = this.preferenceUtils;
      if (signSettings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
         signSettings = null;
      }

      SubscriptionHandler handler = this.subscriptionHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
         handler = null;
      }

      // The icon key is sign.getId() within the sign set picked by subscription state, the same id
      // used above to look up the name string.
      String set = signSettings.getSignPrefix(handler.isSubscribed());
      IconBinder binder = this.resourceUtils;
      if (binder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("resourceUtils");
      } else {
         iconBinder = binder;
      }

      int imageResource = iconBinder.getIconId(set, sign.getId());
      remoteViews.setImageViewResource(R.id.image_sign, imageResource);
      // Opaque white for black-and-white icons; transparent leaves the colors unchanged.
      int color = this.isBlackWhite(set) ? Color.WHITE : Color.TRANSPARENT;
      remoteViews.setInt(R.id.image_sign, "setColorFilter", color);
   }

   /**
    * Runs when a widget is resized. It reads the current options from the manager instead of the
    * bundle argument and builds a fresh default widget_overview RemoteViews that holds only
    * visibility actions. partiallyUpdateAppWidget merges those actions into the views already
    * shown instead of replacing them, so the date, texts and icons set by onUpdate stay.
    */
   @Override
   public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle bundle) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(manager, "manager");
      Bundle options = manager.getAppWidgetOptions(appWidgetId);
      RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_overview);
      Intrinsics.checkNotNullExpressionValue(options, "bundle");
      // Two columns hide both images; three, four and any other value show them. Example: a
      // minWidth of 180 gives 2 columns, so both images become GONE.
      switch (this.getColumnCount(options)) {
         case 2:
            this.setContentVisibility(updateViews, View.GONE);
            break;
         case 3:
         case 4:
         default:
            this.setContentVisibility(updateViews, View.VISIBLE);
      }

      manager.partiallyUpdateAppWidget(appWidgetId, updateViews);
   }

   /**
    * The fields are assigned first because every helper reads them, and one DayInformation for new
    * Date() is shared by all ids. Each id gets the southern or default layout, the date, phase and
    * sign content, and the click intent. Then a full updateAppWidget replaces the whole view tree,
    * so image visibility goes back to whatever the layout declares until onAppWidgetOptionsChanged
    * runs again.
    */
   @Override
   public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(manager, "manager");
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
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_overview_south);
         } else {
            updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_overview);
         }

         this.setDateText(dayInformation, updateViews);
         this.setPhaseText(dayInformation, updateViews);
         this.setSignText(dayInformation, updateViews);
         this.setOpenAppIntent(updateViews);
         manager.updateAppWidget(appWidgetId, updateViews);
      }

   }

   static {
      companion = new Companion((DefaultConstructorMarker)null);
   }

   /**
    * Holds no state or methods. The static initializer creates the single instance through the
    * marker constructor, which delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
