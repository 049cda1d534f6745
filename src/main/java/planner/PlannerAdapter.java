/*
 * Feeds a RecyclerView planner list of PlannerListEntry rows, each a day header, a task or a
 * loading indicator, and uses ListAdapter with DiffCallback to work out list updates.
 * getItemViewType maps the entry type to a view type number, onCreateViewHolder inflates the
 * matching data-bound layout, and onBindViewHolder dispatches to bindDay, bindTask or bindLoading
 * by that number. Task rows are drawn by a fixed chain of binders (title, category, weight, then
 * the done style) that read display options from AppSettings and colors from ColorUtils. Date
 * formats, the relative-day limit and the reference date are read once in the constructor and
 * shared by every bind. Clicks on day rows and task headers go to the PlannerListener passed in at
 * construction.
 */
package planner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.moon2.AppSettings;
import app.moon2.CalendarStyle;
import app.moon2.ColorUtils;
import app.moon2.DateUtils;
import app.moon2.IconBinder;
import app.moon2.LocaleUtils;
import app.moon2.ViewExtensions;
import app.moon2.Visibility;
import com.ixnora.of.couple.moony.R;
import app.ui.binding.RvPlannerTaskBinding;
import app.ui.binding.RvPlannerLoadingBinding;
import app.ui.binding.RvPlannerDayBinding;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlannerAdapter extends ListAdapter {
   public static final PlannerAdapter.Companion companion = new PlannerAdapter.Companion(null);
   /**
    * One stateless DiffCallback instance is shared by every adapter and handed to the ListAdapter
    * constructor.
    */
   private static final PlannerAdapter.DiffCallback diffCallback = new PlannerAdapter.DiffCallback();
   private final Context context;
   /**
    * Searched by id for every task row unless category display is Hidden, so it must hold the
    * category of each such task.
    */
   private final List categories;
   private final PlannerListener listener;
   private final LocaleUtils localeConfig;
   private final AppSettings settings;
   private final IconBinder weightLabels;
   private final DateFormat longDateFormat;
   private final DateFormat fullDateFormat;
   /**
    * Zero or negative turns off the yesterday and day-before-yesterday labels; the today label
    * does not depend on it.
    */
   private final int relativeDaysLimit;
   /**
    * Set once when the adapter is built; bindDay compares every header date against this instant,
    * so it only moves forward when a new adapter is created.
    */
   private final Date today;

   public PlannerAdapter(Context context, List categories, PlannerListener listener) {
      super(diffCallback);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(categories, "categories");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.context = context;
      this.categories = categories;
      this.listener = listener;
      this.localeConfig = new LocaleUtils(null, null, 3, null);
      this.settings = new AppSettings(context);
      this.weightLabels = new IconBinder(context);
      // Both use the locale from localeConfig, not the context.
      this.longDateFormat = DateFormat.getDateInstance(DateFormat.LONG, this.localeConfig.getLocale());
      this.fullDateFormat = DateFormat.getDateInstance(DateFormat.FULL, this.localeConfig.getLocale());
      this.relativeDaysLimit = this.settings.getRelativeDaysLimit();
      this.today = new Date();
   }

   /**
    * Casts ListAdapter's item to PlannerListEntry; the click listeners call it with their holder's
    * current adapter position.
    */
   public static final PlannerListEntry getItemAt(PlannerAdapter adapter, int position) {
      return (PlannerListEntry)adapter.getItem(position);
   }

   /**
    * Must run after the title, category and weight binders. It overwrites the colors they set.
    * The weight and category backgrounds are two copies of one drawable at 0.2 alpha.
    */
   private final void applyDoneStyle(RvPlannerTaskBinding binding) {
      TextView title = binding.nameText;
      Intrinsics.checkNotNullExpressionValue(title, "binding.nameText");
      int color = ContextCompat.getColor(this.context, R.color.task_done);
      int colorTransparent = ColorUtils.companion.withAlpha(color, 0.2F);
      int flags = title.getPaintFlags();
      // OR adds strike-through and keeps the other paint flags; bindTitle clears the same bit when
      // the row is bound again.
      title.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
      title.setTextColor(color);
      binding.extraText.setTextColor(color);
      binding.valueText.setTextColor(color);
      GradientDrawable drawableCategory = new GradientDrawable();
      drawableCategory.setCornerRadius(8.0F);
      drawableCategory.setColor(colorTransparent);
      binding.valueText.setBackground(drawableCategory);
      binding.extraText.setBackground(drawableCategory.getConstantState().newDrawable());
      // Also recolors the divider that bindWeight set to the weight color.
      binding.divider.setBackgroundColor(color);
   }

   /**
    * Builds the header text: the full date by default, the yesterday or day-before-yesterday label
    * plus the long date when relative labels are on, and the today label plus the long date for
    * the current day. For example, with relativeDaysLimit 3 a date one day back becomes the
    * yesterday string, a comma and a space, then the long-format date.
    */
   private final void bindDay(PlannerAdapter.DayViewHolder holder, int position) {
      PlannerListEntry entry = (PlannerListEntry)this.getItem(position);
      Date date = entry.getDay();
      String dateText = this.fullDateFormat.format(date);
      if (this.relativeDaysLimit > 0) {
         // Only dates before the stored instant can get a past label; a date earlier on the
         // current day also passes this test but is relabeled by the today check below.
         if (date.compareTo(this.today) < 0) {
            DateUtils dateUtils = DateUtils.instance;
            if (dateUtils.isYesterday(date)) {
               String yesterday = this.context.getString(R.string.yesterday);
               Intrinsics.checkNotNullExpressionValue(yesterday, "context.getString(R.string.yesterday)");
               dateText = yesterday + ", " + this.longDateFormat.format(date);
            } else if (dateUtils.isTwoDaysAgo(date)) {
               String dayBeforeYesterday = this.context.getString(R.string.day_before_yesterday);
               Intrinsics.checkNotNullExpressionValue(dayBeforeYesterday, "context.getString(R.string.day_before_yesterday)");
               dateText = dayBeforeYesterday + ", " + this.longDateFormat.format(date);
            }
         }
      }

      // Runs after the past labels and overrides them, and it applies even when relativeDaysLimit
      // is zero or negative.
      if (DateUtils.isSameDay(this.today, date)) {
         String todayText = this.context.getString(R.string.today);
         Intrinsics.checkNotNullExpressionValue(todayText, "context.getString(R.string.today)");
         dateText = todayText + ", " + this.longDateFormat.format(date);
      }

      holder.getBinding().textView.setText(dateText);
   }

   private final void bindLoading(PlannerAdapter.LoadingViewHolder holder, int position) {
      PlannerListEntry entry = (PlannerListEntry)this.getItem(position);
      LinearLayout loading = holder.getBinding().rowLayout;
      Intrinsics.checkNotNullExpressionValue(loading, "holder.binding.llPlannerLoading");
      // Shows or hides the loading layout from the entry's flag, which setLoadingVisible can
      // change on the entry itself.
      ViewExtensions.setVisible(loading, entry.getLoadingVisible());
   }

   private final void bindTask(PlannerAdapter.TaskViewHolder holder, int position) {
      PlannerListEntry entry = (PlannerListEntry)this.getItem(position);
      Task task = entry.getTask();
      // A Task entry must carry a task; a null one throws here.
      Intrinsics.checkNotNull(task);
      boolean isDone = entry.getCheckedForDay();
      this.bindTaskRow(holder.getBinding(), task, isDone);
      // The background comes from the same checked flag that decides the done style.
      this.applyCheckedBackground(holder.getBinding(), isDone);
   }

   private final void applyCheckedBackground(RvPlannerTaskBinding binding, boolean checked) {
      int background = checked ? R.drawable.bg_task_checked : R.drawable.bg_task_unchecked;
      binding.contentLayout.setBackground(ContextCompat.getDrawable(this.context, background));
   }

   /**
    * Order matters: bindTitle resets the title text, which bindCategory may then extend, and
    * applyDoneStyle runs last so that it overrides the colors, backgrounds and divider set before
    * it.
    */
   private final void bindTaskRow(RvPlannerTaskBinding binding, Task task, boolean isDone) {
      this.bindTitle(binding, task);
      this.bindCategory(binding, task);
      this.bindWeight(binding, task);
      if (isDone) {
         this.applyDoneStyle(binding);
      }

   }

   private final void bindCategory(RvPlannerTaskBinding binding, Task task) {
      Visibility layoutSetting = this.settings.getPlannerCategoryVisibility();
      // Hidden first so that a recycled row that showed a category stops showing it when the
      // setting is Hidden or OnlyText.
      binding.extraText.setVisibility(View.GONE);
      if (layoutSetting == Visibility.Hidden) {
         return;
      }

      // First category whose id matches the task's category, or null
      Iterator iterator = this.categories.iterator();
      Object category;
      do {
         if (!iterator.hasNext()) {
            category = null;
            break;
         }

         category = iterator.next();
      } while(!Intrinsics.areEqual(((Category)category).getId(), task.getCategoryId()));

      // Throws when no category has the task's category id, so every task bound here needs its
      // category in categories.
      Intrinsics.checkNotNull(category);
      String categoryName = ((Category)category).getName();
      // Visible draws the name as a light gray pill at half alpha; OnlyText appends it to the
      // title instead.
      if (layoutSetting == Visibility.Visible) {
         binding.extraText.setVisibility(View.VISIBLE);
         ColorUtils.ColorCompanion colors = ColorUtils.companion;
         int textColor = colors.primaryTextColor(this.context);
         binding.extraText.setTextColor(textColor);
         binding.extraText.setText(categoryName);
         GradientDrawable drawableCategory = new GradientDrawable();
         drawableCategory.setCornerRadius(8.0F);
         drawableCategory.setColor(colors.withAlpha(Color.LTGRAY, 0.5F));
         binding.extraText.setBackground(drawableCategory);
      }

      if (layoutSetting == Visibility.OnlyText) {
         TextView title = binding.nameText;
         // Relies on bindTitle having just reset the title; a task headed Shop in category Home
         // reads "Shop (Home)".
         title.setText(title.getText() + " (" + categoryName + ')');
      }

   }

   /**
    * Clears strike-through and restores the normal text color. A recycled row may still carry
    * the done style.
    */
   private final void bindTitle(RvPlannerTaskBinding binding, Task task) {
      binding.nameText.setText(task.getHeader());
      TextView title = binding.nameText;
      int flags = title.getPaintFlags();
      title.setPaintFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
      int textColor = ColorUtils.companion.primaryTextColor(this.context);
      binding.nameText.setTextColor(textColor);
   }

   private final void bindWeight(RvPlannerTaskBinding binding, Task task) {
      CalendarStyle designStyle = this.settings.getDesignStyle();
      boolean signsEnabled = this.settings.isSignsEnabled();
      ColorUtils.ColorCompanion colors = ColorUtils.companion;
      // The base color for the task's weight drives the divider, the label text and, at 0.2 alpha,
      // the label background.
      int base = colors.colorForWeight(this.context, task.getWeight());
      int colorWithAlpha = colors.withAlpha(base, 0.2F);
      binding.divider.setBackgroundColor(base);
      // Resolves the label resource by name: a weight value of 2 looks up the string named
      // weight_2.
      int weightLabelRes = this.weightLabels.getStringId("weight_" + task.getWeight().getValue());
      binding.valueText.setText(this.context.getString(weightLabelRes));
      binding.valueText.setTextColor(base);
      GradientDrawable drawableWeight = new GradientDrawable();
      drawableWeight.setCornerRadius(8.0F);
      drawableWeight.setColor(colorWithAlpha);
      binding.valueText.setBackground(drawableWeight);
      // The label is hidden when signs are disabled or the design style is Simple.
      if (!signsEnabled || designStyle == CalendarStyle.Simple) {
         binding.valueText.setVisibility(View.GONE);
      }

   }

   @Override
   public int getItemViewType(int position) {
      PlannerListEntry item = (PlannerListEntry)this.getItem(position);
      // Day maps to 0, Loading to 2 and Task to 1; onCreateViewHolder and onBindViewHolder rely on
      // these same numbers.
      return item.getType() == EntryType.Day ? 0 : (item.getType() == EntryType.Loading ? 2 : 1);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Switches on the holder's own view type, which RecyclerView set from getItemViewType when
      // it created the holder, so each cast matches the holder class.
      switch(holder.getItemViewType()) {
      case 0:
         this.bindDay((PlannerAdapter.DayViewHolder)holder, position);
         break;
      case 1:
         this.bindTask((PlannerAdapter.TaskViewHolder)holder, position);
         break;
      case 2:
         this.bindLoading((PlannerAdapter.LoadingViewHolder)holder, position);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates with the adapter's context rather than the parent's, and with attachToParent
      // false as RecyclerView requires.
      LayoutInflater inflater = LayoutInflater.from(this.context);
      Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
      RecyclerView.ViewHolder viewHolder;
      if (viewType == 0) {
         ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_planner_day, parent, false);
         Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…anner_day, parent, false)");
         RvPlannerDayBinding binding = (RvPlannerDayBinding)inflated;
         viewHolder = new PlannerAdapter.DayViewHolder(binding, this.listener);
      } else {
         if (viewType == 2) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_planner_loading, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…r_loading, parent, false)");
            RvPlannerLoadingBinding binding = (RvPlannerLoadingBinding)inflated;
            return new PlannerAdapter.LoadingViewHolder(binding);
         }

         // Any view type other than 0 and 2 gets a task row.
         ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rv_planner_task, parent, false);
         Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…nner_task, parent, false)");
         RvPlannerTaskBinding binding = (RvPlannerTaskBinding)inflated;
         viewHolder = new PlannerAdapter.TaskViewHolder(binding, this.listener);
      }

      return viewHolder;
   }

   /**
    * Its two answers decide which rows ListAdapter treats as moved, changed, inserted or removed.
    */
   private static final class DiffCallback extends DiffUtil.ItemCallback {
      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameItem((PlannerListEntry)oldItem, (PlannerListEntry)newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.hasSameContent((PlannerListEntry)oldItem, (PlannerListEntry)newItem);
      }

      public boolean isSameItem(PlannerListEntry oldItem, PlannerListEntry newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Uses full entry equality, so an entry whose checked or loading flag changed counts as a
         // different item, not an updated one.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean hasSameContent(PlannerListEntry oldItem, PlannerListEntry newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Compares type, day, task id (null when there is no task) and the checked flag; the
         // loading flag and other task fields are ignored.
         if (oldItem.getType() == newItem.getType() && Intrinsics.areEqual(oldItem.getDay(), newItem.getDay())) {
            Task oldTask = oldItem.getTask();
            String oldTaskId = oldTask != null ? oldTask.getId() : null;
            Task newTask = newItem.getTask();
            if (Intrinsics.areEqual(oldTaskId, newTask != null ? newTask.getId() : null) && oldItem.getCheckedForDay() == newItem.getCheckedForDay()) {
               return true;
            }
         }
         return false;
      }
   }

   /**
    * Has no members; its public constructor only forwards to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Holds only the loading row binding and registers no click listener.
    */
   private final class LoadingViewHolder extends RecyclerView.ViewHolder {
      private final RvPlannerLoadingBinding binding;

      public LoadingViewHolder(RvPlannerLoadingBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final RvPlannerLoadingBinding getBinding() {
         return this.binding;
      }
   }

   private final class TaskViewHolder extends RecyclerView.ViewHolder {
      private final RvPlannerTaskBinding binding;
      private final PlannerListener listener;
      private final PlannerAdapter.TaskViewHolder.TaskClickListener clickListener;

      public TaskViewHolder(RvPlannerTaskBinding binding, PlannerListener listener) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         Intrinsics.checkNotNullParameter(listener, "listener");
         this.binding = binding;
         this.listener = listener;
         this.clickListener = new PlannerAdapter.TaskViewHolder.TaskClickListener();
         // Only the header area takes clicks; the listener is set once per holder and looks up the
         // entry at click time, so it stays correct after the holder is bound to another position.
         binding.headerLayout.setOnClickListener(this.clickListener);
      }

      public final RvPlannerTaskBinding getBinding() {
         return this.binding;
      }

      public final class TaskClickListener implements View.OnClickListener {
         @Override
         public void onClick(View view) {
            // Clicks are ignored while getAdapterPosition() is negative, so getItemAt is reached
            // only with a non-negative index.
            if (TaskViewHolder.this.getAdapterPosition() < 0) {
               return;
            }
            PlannerListEntry entry = PlannerAdapter.getItemAt(PlannerAdapter.this, TaskViewHolder.this.getAdapterPosition());
            PlannerListener taskListener = TaskViewHolder.this.listener;
            Intrinsics.checkNotNullExpressionValue(entry, "item");
            // Passes the whole entry, so the receiver gets the task together with its checked
            // state for that day.
            taskListener.onTaskClicked(entry);
         }
      }
   }

   private final class DayViewHolder extends RecyclerView.ViewHolder {
      private final RvPlannerDayBinding binding;
      private final PlannerListener listener;
      private final PlannerAdapter.DayViewHolder.DayClickListener clickListener;

      public DayViewHolder(RvPlannerDayBinding binding, PlannerListener listener) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         Intrinsics.checkNotNullParameter(listener, "listener");
         this.binding = binding;
         this.listener = listener;
         this.clickListener = new PlannerAdapter.DayViewHolder.DayClickListener();
         // The whole row container takes clicks, and as with task rows the entry is read at click
         // time.
         binding.rowContainer.setOnClickListener(this.clickListener);
      }

      public final RvPlannerDayBinding getBinding() {
         return this.binding;
      }

      public final class DayClickListener implements View.OnClickListener {
         @Override
         public void onClick(View view) {
            // RecyclerView reports -1 while the holder has no bound position, for example while
            // its row is being removed.
            if (DayViewHolder.this.getAdapterPosition() < 0) {
               return;
            }
            PlannerListEntry entry = PlannerAdapter.getItemAt(PlannerAdapter.this, DayViewHolder.this.getAdapterPosition());
            // Only the header's date is passed on.
            DayViewHolder.this.listener.onDayClicked(entry.getDay());
         }
      }
   }
}
