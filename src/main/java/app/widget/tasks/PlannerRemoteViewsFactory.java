/*
 * Supplies the rows of an app widget list of planned tasks. Each onDataSetChanged call reads
 * planner and ignored records and finds today's tasks whose ids match planner entries. It keeps
 * only tasks with a high enough weight that are not yet checked for today, and stores them sorted
 * in plannedTasks. Compact mode narrows the weight filter to Best only. The planner task order
 * setting chooses between a header sort and a category-order sort, and getViewAt renders only the
 * task header for each position.
 */
package app.widget.tasks;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.moon2.AppSettings;
import app.moon2.DateUtils;

import com.ixnora.of.couple.moony.R;
import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.db.Ignored;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class PlannerRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
   private final Context context;
   /**
    * Holds the filtered, sorted tasks. Each loadTasks call replaces this list, and onDestroy
    * empties it.
    */
   private List plannedTasks;

   public PlannerRemoteViewsFactory(final Context context) {
      super();
      this.context = context;
      this.plannedTasks = new ArrayList();
   }

   /**
    * Each planner entry is compared against the tasks of every category, and the first task in a
    * category with the same id is considered. A task found in two categories can therefore be
    * added twice. The outer while(true) exits after one pass at the return.
    */
   private final void loadTasks() {
      ArrayList found = new ArrayList();
      MoonDataDao dao = new DataDaoImpl(this.context);
      MoonyDatabase database = MoonyDatabase.Companion.getDatabase(this.context);
      List<Planner> plannerList = database.plannerDao().getAllSync();
      List<Ignored> ignoredList = database.ignoredDao().getAllSync();
      Date today = new Date();
      Iterable categories = dao.fetchTasks(dao.fetchDayInformation(today), ignoredList);
      // Compact mode is passed to matchesWeight as its best-only flag.
      boolean compactMode = (new AppSettings(this.context)).isCompactModeEnabled();
      Iterator plannerIterator = plannerList.iterator();

      while(true) {
         while(plannerIterator.hasNext()) {
            Planner planner = (Planner)plannerIterator.next();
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
                  if (Intrinsics.areEqual(candidate.getId(), planner.getId())) {
                     match = candidate;
                     break;
                  }
               }

               // A match is kept only if its weight qualifies and today is not among its planner
               // entry's checked days. The conditions short-circuit, so isCheckedOn runs only for
               // non-null matches with a qualifying weight.
               if (match != null && this.matchesWeight(match, compactMode) && !this.isCheckedOn(plannerList, today, match)) {
                  found.add(match);
               }
            }
         }

         this.plannedTasks = this.sortTasks(found);
         return;
      }
   }

   /**
    * With bestOnly set, only Best qualifies. Otherwise Good or Best qualifies, and every other
    * weight is dropped.
    */
   private final boolean matchesWeight(Task task, boolean bestOnly) {
      if (bestOnly) {
         return task.getWeight() == Weight.Best;
      } else {
         boolean matches;
         if (task.getWeight() != Weight.Good && task.getWeight() != Weight.Best) {
            matches = false;
         } else {
            matches = true;
         }

         return matches;
      }
   }

   /**
    * Returns a new sorted list. sortedWith builds a copy, so the input list is left unchanged.
    */
   private final List sortTasks(ArrayList<Task> tasks) {
      AppSettings settings = new AppSettings(this.context);
      Iterable sorted;
      // Task order 0 sorts by header. Any other order sorts by the stored category order, then by
      // header.
      if (settings.getPlannerTaskOrder() == 0) {
         sorted = CollectionsKt.sortedWith(tasks, new Comparator() {
            public final int compare(Object first, Object second) {
               return ComparisonsKt.compareValues(((Task)first).getHeader(), ((Task)second).getHeader());
            }
         });
      } else {
         // Holds category ids in the user's saved order. A blank setting leaves this list empty.
         final ArrayList categoryOrder = new ArrayList();
         String categoriesSort = settings.getCategoriesSort();
         if (!StringsKt.isBlank(categoriesSort)) {
            List parts = StringsKt.split(categoriesSort, new String[]{","}, false, 0);
            categoryOrder.addAll(parts);
         }

         // by the user's category order, then by header
         sorted = CollectionsKt.sortedWith(tasks, ComparisonsKt.compareBy(new Function1() {
            public final Object invoke(Object it) {
               // indexOf returns -1 for categories missing from the saved order, so those tasks
               // sort before all listed ones. Example: the order "b,a" gives b 0, a 1 and c -1, so
               // tasks come out c, then b, then a, each group sorted by header. With an empty
               // order every task gets -1 and only headers decide.
               return categoryOrder.indexOf(((Task)it).getCategoryId());
            }
         }, new Function1() {
            public final Object invoke(Object it) {
               return ((Task)it).getHeader();
            }
         }));
      }

      return new ArrayList((Collection)sorted);
   }

   /**
    * Finds the first planner entry with the task's id and asks DateUtils whether that entry's
    * checked days contain the date.
    */
   private final boolean isCheckedOn(List<Planner> planners, Date date, Task task) {
      Iterator iterator = planners.iterator();

      Object match;
      while(true) {
         if (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (!Intrinsics.areEqual(((Planner)candidate).getId(), task.getId())) {
               continue;
            }

            match = candidate;
            break;
         }

         match = null;
         break;
      }

      // Throws if no entry has the id. loadTasks only passes tasks matched against an entry of
      // this same list, so an entry is always found from there.
      Intrinsics.checkNotNull(match);
      return DateUtils.containsDay(((Planner)match).getCheckedDays(), date);
   }

   @Override
   public int getCount() {
      return this.plannedTasks.size();
   }

   @Override
   public RemoteViews getLoadingView() {
      return null;
   }

   @Override
   public int getViewTypeCount() {
      return 1;
   }

   @Override
   public boolean hasStableIds() {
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
      this.loadTasks();
   }

   @Override
   public void onDestroy() {
      this.plannedTasks.clear();
   }

   @Override
   public RemoteViews getViewAt(final int position) {
      RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.widget_planner_item);
      boolean inRange = false;
      // Out-of-range positions return the layout without header text.
      if (position >= 0 && position < this.plannedTasks.size()) {
         inRange = true;
      }

      if (inRange) {
         Task task = (Task)this.plannedTasks.get(position);
         views.setTextViewText(R.id.planner_task_header, task.getHeader());
      }

      return views;
   }
}
