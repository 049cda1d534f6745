/*
 * Supplies the favorites widget's scrollable list: the remote adapter bound in
 * FavoritesWidgetProvider targets this service, which returns a FavoritesRemoteViewsFactory built
 * on the application context.
 */
package com.ixnora.of.couple.moony.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

import app.widget.tasks.FavoritesRemoteViewsFactory;

public final class FavoritesWidgetService extends RemoteViewsService {
   /**
    * The intent is only null-checked, and every call returns a new factory.
    */
   @Override
   public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
      return new FavoritesRemoteViewsFactory(applicationContext);
   }
}
