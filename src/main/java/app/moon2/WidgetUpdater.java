/*
 * Asks the three home-screen widget providers to redraw. Each provider gets an explicit update
 * broadcast that lists all of its placed widget instances.
 */
package app.moon2;

import kotlin.jvm.internal.Intrinsics;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixnora.of.couple.moony.widgets.FavoritesWidgetProvider;
import com.ixnora.of.couple.moony.widgets.OverviewWidgetProvider;
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider;

public final class WidgetUpdater {
    private final Context context;

    public WidgetUpdater(Context context) {
        this.context = context;
    }

    public final void sendUpdate(Class provider) {
        Context context = this.context;
        // An explicit intent reaches only this provider's receiver.
        Intent intent = new Intent(this.context, provider);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        Context appContext = this.context;
        Intrinsics.checkNotNull(appContext);
        Intrinsics.checkNotNull(provider);
        // The id list comes from AppWidgetManager for this provider's component, and it is empty
        // when no widget of that kind is placed.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(appContext, provider)));
        this.context.sendBroadcast(intent);
    }

    public final void updateAllWidgets() {
        sendUpdate(OverviewWidgetProvider.class);
        sendUpdate(PlannerWidgetProvider.class);
        sendUpdate(FavoritesWidgetProvider.class);
    }
}
