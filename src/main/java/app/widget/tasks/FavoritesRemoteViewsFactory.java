/*
 * Supplies the rows of an app widget list of favorite tasks. Each onDataSetChanged call rebuilds
 * the favorites list from database records and today's task data, then sorts it. getCount and
 * getViewAt only read that list, so rows reflect the last reload. Each row shows the task header,
 * colored by the task's weight, and its layout depends on the design style and sign settings read
 * through AppSettings. onDestroy empties the list.
 */
package app.widget.tasks;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.moon2.AppSettings;
import app.moon2.CalendarStyle;
import app.moon2.ColorUtils;
import app.moon2.IconBinder;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class FavoritesRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public static final Companion companion = new Companion();
    private final Context context;
    /**
     * Sorted tasks shown by the widget. loadFavorites replaces this list as a whole, and getViewAt
     * reads it by position.
     */
    private ArrayList favorites;
    /**
     * Looks up weight label string ids by resource name for getViewAt.
     */
    private IconBinder weightResources;
    /**
     * Read once at construction and used for every row's style and sign flag. The sort choice in
     * loadFavorites reads a fresh AppSettings instead.
     */
    private AppSettings settings;

    public FavoritesRemoteViewsFactory(Context context) {
        super();
        this.context = context;
        this.favorites = new ArrayList();
        this.weightResources = new IconBinder(this.context);
        this.settings = new AppSettings(this.context);
    }

    /**
     * Matches each stored favorite against today's tasks by comparing task ids with the favorite's
     * task reference. Categories are scanned one by one, and only the first matching task inside
     * each category is taken. A task id present in two categories is therefore added twice, and a
     * favorite with no match adds nothing. The enclosing while(true) runs once and ends at the
     * return after sorting.
     */
    private final void loadFavorites() {
        ArrayList found = new ArrayList();
        MoonDataDao dao = new DataDaoImpl(this.context);
        MoonyDatabase database = MoonyDatabase.Companion.getDatabase(this.context);
        // These reads are synchronous. This method runs from onDataSetChanged, where the widget
        // framework allows blocking work.
        List<Favorite> favoriteList = database.favoriteDao().getAllSync();
        List<Ignored> ignoredList = database.ignoredDao().getAllSync();
        Date today = new Date();
        // Tasks are fetched for the current date, and the ignored records are passed to the data
        // layer along with the day information.
        Iterable categories = dao.fetchTasks(dao.fetchDayInformation(today), ignoredList);
        Iterator favoriteIterator = favoriteList.iterator();

        while(true) {
            while(favoriteIterator.hasNext()) {
                Favorite favorite = (Favorite)favoriteIterator.next();
                Iterator categoryIterator = categories.iterator();

                while(categoryIterator.hasNext()) {
                    Category category = (Category)categoryIterator.next();
                    Iterator taskIterator = category.getTasks().iterator();

                    Task match;
                    while(true) {
                        if (!taskIterator.hasNext()) {
                            match = null;
                            break;
                        }

                        Task candidate = (Task)taskIterator.next();
                        if (Intrinsics.areEqual(candidate.getId(), favorite.getTask())) {
                            match = candidate;
                            break;
                        }
                    }

                    if (match != null) {
                        found.add(match);
                    }
                }
            }

            // With sort by name on, tasks sort by header only. Otherwise they sort by weight, with
            // header breaking ties. Kotlin's compareValues orders null before non-null.
            if ((new AppSettings(this.context)).isSortByName()) {
                Iterable byHeader = CollectionsKt.sortedWith(found, new Comparator() {
                    public final int compare(Object first, Object second) {
                        return ComparisonsKt.compareValues(((Task)first).getHeader(), ((Task)second).getHeader());
                    }
                });
                // Copied into a new ArrayList so favorites stays an ArrayList that supports get
                // and clear.
                this.favorites = new ArrayList((Collection)byHeader);
            } else {
                Iterable byWeight = CollectionsKt.sortedWith(found, ComparisonsKt.compareBy(new Function1() {
                    public final Object invoke(Object it) {
                        return ((Task)it).getWeight();
                    }
                }, new Function1() {
                    public final Object invoke(Object it) {
                        return ((Task)it).getHeader();
                    }
                }));
                this.favorites = new ArrayList((Collection)byWeight);
            }

            return;
        }
    }

    /**
     * Both helpers call the named View setter through RemoteViews, so the change takes effect when
     * the host inflates the row.
     */
    private final void tintBackground(RemoteViews views, int viewId, int color) {
        views.setInt(viewId, "setBackgroundColor", color);
    }

    private final void tintText(RemoteViews views, int viewId, int color) {
        views.setInt(viewId, "setTextColor", color);
    }

    @Override
    public int getCount() {
        return this.favorites.size();
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than task identities. A reload that reorders tasks gives the
        // same ids to different rows, so ids are reported as unstable.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // Every refresh request rebuilds the whole list from the database and settings.
        this.loadFavorites();
    }

    @Override
    public void onDestroy() {
        this.favorites.clear();
    }

    @Override
    public RemoteViews getViewAt(final int position) {
        CalendarStyle style = this.settings.getDesignStyle();
        boolean isSimple = style == CalendarStyle.Simple;
        boolean signsEnabled = this.settings.isSignsEnabled();
        RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.widget_favorites_item);
        boolean inRange;
        // A position outside the list, for example after a reload shrank it, returns the bare item
        // layout with no text or colors set.
        if (position >= 0 && position < this.favorites.size()) {
            inRange = true;
        } else {
            inRange = false;
        }

        if (inRange) {
            Task task = (Task)this.favorites.get(position);
            views.setTextViewText(R.id.task_header, task.getHeader());
            // This one weight color drives the background, the marker and the label, depending on
            // the style.
            int weightColor = ColorUtils.companion.colorForWeight(this.context, task.getWeight());
            if (isSimple) {
                // simple style: the whole row takes the weight color
                views.setViewVisibility(R.id.weight_marker, View.GONE);
                this.tintBackground(views, R.id.item_root, weightColor);
                this.tintText(views, R.id.task_header, Color.BLACK);
                views.setViewPadding(R.id.task_header, 10, 10, 10, 10);
            } else {
                this.tintBackground(views, R.id.weight_marker, weightColor);
                // The label text comes from a string resource named "weight_" followed by the
                // weight's value, resolved through IconBinder.
                int labelId = this.weightResources.getStringId("weight_" + task.getWeight().getValue());
                views.setTextViewText(R.id.weight_label, this.context.getString(labelId));
                this.tintText(views, R.id.weight_label, weightColor);
                // With signs off, the label is hidden below, so the header gets the same 10 px
                // padding as in simple style.
                if (!signsEnabled) {
                    views.setViewPadding(R.id.task_header, 10, 10, 10, 10);
                }
            }

            // Simple style hides the label even when signs are on. With signs off, the label is
            // hidden in both styles.
            if (!signsEnabled || isSimple) {
                views.setViewVisibility(R.id.weight_label, View.GONE);
            }
        }

        return views;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
