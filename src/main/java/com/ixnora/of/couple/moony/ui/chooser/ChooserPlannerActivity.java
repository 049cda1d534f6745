/*
 * Shows the tasks grouped by category so the user can add each one to the planner or remove it,
 * with a search field and a switch that narrow the list. onCreate binds the layout, creates the
 * widget updater and adapter, then observes the favorites view model's combined task data. Each
 * emission replaces taskState, reloads the categories through the data view model and rebuilds the
 * list. Text edits and switch changes rebuild the list from the same state. Tapping a task toggles
 * its planner record and asks the planner widget to refresh.
 */
package com.ixnora.of.couple.moony.ui.chooser;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import android.app.ActionBar;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityChooserPlannerBinding;

import chooser.EntryType;
import chooser.TaskChooserAdapter;
import chooser.TaskChooserListEntry;
import chooser.TaskChooserListener;

import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.ixnora.of.couple.moony.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.moon2.LocaleUtils;
import app.moon2.WidgetUpdater;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;

public final class ChooserPlannerActivity extends AppCompatActivity implements TaskChooserListener {
   public ActivityChooserPlannerBinding binding;
   private TaskChooserAdapter adapter;
   private WidgetUpdater updater;
   /**
    * Replaced on every task emission by loadCategories; buildEntries reads it and never changes
    * it.
    */
   private ArrayList categories;
   /**
    * First holds Planner records matched to tasks by id; second is the task list handed to
    * getCategories. It starts as two empty lists, so lookups made before the first emission find
    * nothing.
    */
   private Pair taskState;
   private final Lazy dataViewModel;
   private final Lazy favoritesViewModel;

   public ChooserPlannerActivity() {
      super();
      this.categories = new ArrayList<>();
      this.taskState = new Pair(new ArrayList<>(), new ArrayList<>());
      // Both lazies skip locking; in this class the view models are read only from lifecycle and
      // UI callbacks.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.dataViewModel = LazyKt.lazy(mode, new DataViewModelInitializer(this, null, null, null));
      this.favoritesViewModel = LazyKt.lazy(mode, new FavoritesViewModelInitializer(this, null, null, null));
   }

   private final void initListeners() {
      TextView searchField = this.getBinding().inputField;
      Intrinsics.checkNotNullExpressionValue(searchField, "binding.etTaskSearch");
      // Only afterTextChanged does anything: each edit rebuilds the whole list.
      searchField.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            updateList();
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
      final ChooserPlannerActivity activity = this;
      // matchesFilter reads the switch state again while it builds, so the checked flag passed
      // here is not needed.
      this.getBinding().toggleSwitch.setOnCheckedChangeListener((button, checked) -> onFilterSwitchChanged(activity, button, checked));
   }

   private static final void onFilterSwitchChanged(ChooserPlannerActivity activity, CompoundButton button, boolean checked) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.updateList();
   }

   // Removes the task from the planner if it is there, adds it otherwise, then refreshes the widget.
   private final void toggleTask(Task task) {
      // Linear search by task id; the first Planner with an equal id wins.
      Iterator iterator = ((Iterable) this.taskState.getFirst()).iterator();
      Object found;
      while (true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
         if (Intrinsics.areEqual(((Planner) found).getId(), task.getId())) {
            break;
         }
      }

      Planner planner = (Planner) found;
      if (planner != null) {
         this.getFavoritesViewModel().deleteTask(planner);
      } else {
         // No record exists, so a new one keyed by the task id is added.
         Planner newPlanner = new Planner(task.getId(), "");
         this.getFavoritesViewModel().addTask(newPlanner);
      }

      // updater is set in onCreate; a toggle before that throws here instead of sending an update.
      WidgetUpdater widgetUpdater = this.updater;
      if (widgetUpdater == null) {
         Intrinsics.throwUninitializedPropertyAccessException("updater");
         widgetUpdater = null;
      }
      widgetUpdater.sendUpdate(PlannerWidgetProvider.class);
   }

   /**
    * The observer is bound to this activity's lifecycle. Each value runs the chain taskState, then
    * loadCategories, then updateList.
    */
   private final void observeTasks() {
      LiveData tasksData = this.getFavoritesViewModel().getCombinedTasks();
      final class OnTasksChanged extends Lambda implements Function1 {
         public final void onTasksChanged(Pair tasks) {
            Intrinsics.checkNotNullExpressionValue(tasks, "tasks");
            taskState = tasks;
            loadCategories();
         }

         @Override
         public Object invoke(Object value) {
            onTasksChanged((Pair) value);
            return Unit.INSTANCE;
         }

         OnTasksChanged() {
            super(1);
         }
      }
      OnTasksChanged callback = new OnTasksChanged();
      tasksData.observe(this, new FunctionObserver(callback));
   }

   private final DataViewModel getDataViewModel() {
      return (DataViewModel) this.dataViewModel.getValue();
   }

   private final FavoritesViewModel getFavoritesViewModel() {
      return (FavoritesViewModel) this.favoritesViewModel.getValue();
   }

   private final void initRecyclerView() {
      // updateList throws while adapter is unset, so onCreate calls this before observeTasks and
      // initListeners can trigger a rebuild.
      this.adapter = new TaskChooserAdapter(this, this);
      RecyclerView itemList = this.getBinding().itemList;
      TaskChooserAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         currentAdapter = null;
      }

      itemList.setAdapter(currentAdapter);
      // The list runs vertically, and the items are not reversed.
      this.getBinding().itemList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      // Nested scrolling is turned off for the list.
      this.getBinding().itemList.setNestedScrollingEnabled(false);
   }

   private final void loadCategories() {
      // Categories are derived from the second list of the current state.
      List tasks = (List) this.taskState.getSecond();
      this.categories = this.getDataViewModel().getCategories(tasks);
      this.updateList();
   }

   private final boolean isInPlanner(Task task) {
      // Same id search as toggleTask; the result shows whether the task already has a planner
      // record.
      Iterator iterator = ((Iterable) this.taskState.getFirst()).iterator();
      Object found;
      while (true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
         if (Intrinsics.areEqual(((Planner) found).getId(), task.getId())) {
            break;
         }
      }

      return found != null;
   }

   private final void updateList() {
      List entries = this.buildEntries();
      TaskChooserAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         currentAdapter = null;
      }

      // The adapter gets a freshly built list on each rebuild, never an edited one.
      currentAdapter.submitList(entries);
   }

   // A task matches when its header contains the search text; with the switch on it must also be in the planner.
   private final boolean matchesFilter(Task task) {
      String text = this.getBinding().inputField.getText().toString();
      Locale locale = Locale.ROOT;
      // Both the query and the header are lowercased with Locale.ROOT, so matching ignores case.
      // For example, query "Mil" and header "Buy milk" become "mil" and "buy milk", which matches.
      String query = text.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
      boolean plannerOnly = this.getBinding().toggleSwitch.isChecked();
      // An empty query with the switch off shows every task without lowercasing any header.
      if (query.length() == 0 && !plannerOnly) {
         return true;
      }

      String header = task.getHeader().toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(header, "toLowerCase(...)");
      boolean contains = StringsKt.contains(header, query, false);
      if (!plannerOnly) {
         // With the switch off, the empty-query branch here is only a guard, since the empty case
         // already returned above.
         return query.length() == 0 || contains;
      }

      // With the switch on and an empty query, contains is true because an empty string is found
      // in any header, so every task in the planner is shown.
      boolean inPlanner = this.isInPlanner(task);
      return contains && inPlanner;
   }

   // Each category header is followed by its matching tasks; categories without matches are left out.
   private final List buildEntries() {
      ArrayList entries = new ArrayList<>();
      ArrayList currentCategories = this.categories;
      // Shallow copy of the current categories. The capacity is the collection size, or 10 for an
      // input that is not a collection.
      ArrayList categoryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentCategories, 10));
      for (Category category : (Iterable<Category>) currentCategories) {
         categoryList.add(category);
      }

      for (Category category : (ArrayList<Category>) categoryList) {
         // The header entry is built before filtering but added only if at least one task
         // survives.
         TaskChooserListEntry categoryEntry = new TaskChooserListEntry(EntryType.Category, category, null, false, true);
         ArrayList taskEntries = new ArrayList<>();
         for (Task task : category.getTasks()) {
            // inPlanner marks the row as selected. visible is always true for entries that are
            // added.
            boolean inPlanner = this.isInPlanner(task);
            boolean visible = this.matchesFilter(task);
            if (visible) {
               taskEntries.add(new TaskChooserListEntry(EntryType.Task, category, task, inPlanner, visible));
            }
         }

         if (!taskEntries.isEmpty()) {
            entries.add(categoryEntry);
            entries.addAll(taskEntries);
         }
      }

      return entries;
   }

   private final void initBackButton() {
      // Up navigation is switched on for the platform action bar and for the support action bar,
      // each only if it exists.
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.setHomeButtonEnabled(true);
      }

      androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setHomeButtonEnabled(true);
      }

      actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      androidx.appcompat.app.ActionBar supportActionBarAgain = this.getSupportActionBar();
      if (supportActionBarAgain != null) {
         supportActionBarAgain.setDisplayHomeAsUpEnabled(true);
      }

   }

   public final ActivityChooserPlannerBinding getBinding() {
      ActivityChooserPlannerBinding current = this.binding;
      // Throws instead of returning null when read before onCreate sets the binding.
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final void setBinding(ActivityChooserPlannerBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   @Override
   public void attachBaseContext(Context base) {
      Intrinsics.checkNotNullParameter(base, "base");
      Resources resources = base.getResources();
      // The locale from LocaleUtils is written into the base configuration before super, so this
      // activity's resources load in that locale.
      Locale locale = (new LocaleUtils(null, null, 3, null)).getLocale();
      resources.getConfiguration().setLocale(locale);
      super.attachBaseContext(base.createConfigurationContext(resources.getConfiguration()));
   }

   @Override
   public void onTaskSelected(TaskChooserListEntry entry) {
      Intrinsics.checkNotNullParameter(entry, "entry");
      Task task = entry.getTask();
      Intrinsics.checkNotNull(task);
      this.toggleTask(task);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The binding is set first because every following init step reads views through it.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_chooser_planner);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…activity_chooser_planner)");
      this.setBinding((ActivityChooserPlannerBinding) contentBinding);
      this.updater = new WidgetUpdater(this);
      this.initBackButton();
      this.initRecyclerView();
      this.observeTasks();
      this.initListeners();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The home button goes through the back dispatcher. True is returned for every item, so
      // nothing falls through to super.
      if (item.getItemId() == android.R.id.home) {
         this.getOnBackPressedDispatcher().onBackPressed();
      }

      return true;
   }
}
