package com.ixnora.of.couple.moony.ui.chooser;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchSwitchBinding;

import chooser.EntryType;
import chooser.TaskChooserAdapter;
import chooser.TaskChooserListEntry;
import chooser.TaskChooserListener;

import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider;

import h9.f_2;
import h9.r_2;

import i9.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import res.Layouts;

import app.util.l_2;
import app.util.m_2;

import app.moon2.LocaleUtils;
import app.moon2.WidgetUpdater;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;

/**
 * Lets the user add tasks to or remove them from the planner. Rows are grouped by category and
 * filtered by a search text and a planner-only switch.
 */
public final class ChooserPlannerActivity extends d_2 implements TaskChooserListener {
   public SearchSwitchBinding binding;
   private TaskChooserAdapter adapter;
   private WidgetUpdater updater;
   private ArrayList categories;
   private h9.k_2 taskState;
   private final f_2 chooserViewModel;
   private final f_2 plannerStore;

   public ChooserPlannerActivity() {
      super();
      this.categories = new ArrayList<>();
      // Starts with two empty lists so that building the list before the first observed state
      // finds no categories and no planner entries.
      this.taskState = new h9.k_2(new ArrayList<>(), new ArrayList<>());
      h9.j_2 mode = h9.j_2.NONE;
      // The view models are obtained through the initializers, not built here, because the
      // activity has no view model store yet during construction.
      this.chooserViewModel = h9.g_2.a(mode, new ChooserViewModelInitializer(this, null, null, null));
      this.plannerStore = h9.g_2.a(mode, new PlannerStoreInitializer(this, null, null, null));
   }

   public static final void access$loadCategories(ChooserPlannerActivity activity) {
      activity.loadCategories();
   }

   public static final void access$updateList(ChooserPlannerActivity activity) {
      activity.updateList();
   }

   public static final void access$setTaskState(ChooserPlannerActivity activity, h9.k_2 state) {
      activity.taskState = state;
   }

   private final void initListeners() {
      TextView searchField = this.getBinding().etTaskSearch;
      l_2.e(searchField, "binding.etTaskSearch");
      // Every edit rebuilds the whole list from the current categories.
      searchField.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            ChooserPlannerActivity.access$updateList(ChooserPlannerActivity.this);
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
      final ChooserPlannerActivity activity = this;
      // The switch only changes the filter, so flipping it rebuilds the list and leaves the data
      // unchanged.
      this.getBinding().toggleSwitch.setOnCheckedChangeListener((button, checked) -> onFilterSwitchChanged(activity, button, checked));
   }

   private static final void onFilterSwitchChanged(ChooserPlannerActivity activity, CompoundButton button, boolean checked) {
      l_2.f(activity, "this$0");
      activity.updateList();
   }

   // Removes the task from the planner if it is there, adds it otherwise, then refreshes the widget.
   private final void toggleTask(Task task) {
      // Looks for a planner entry whose id equals the task id. Membership is keyed on the task id
      // alone.
      Iterator iterator = ((Iterable) this.taskState.c()).iterator();
      Object found;
      while (true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
         if (l_2.a(((Planner) found).getId(), task.getId())) {
            break;
         }
      }

      Planner planner = (Planner) found;
      if (planner != null) {
         this.getPlannerStore().deleteTask(planner);
      } else {
         // A new entry is keyed by the task id, with an empty second argument.
         Planner newPlanner = new Planner(task.getId(), "");
         this.getPlannerStore().addTask(newPlanner);
      }

      WidgetUpdater widgetUpdater = this.updater;
      if (widgetUpdater == null) {
         l_2.q("updater");
         widgetUpdater = null;
      }
      // The list is not rebuilt here. It is rebuilt from the callback in observeTasks once new
      // task data arrives.
      widgetUpdater.sendUpdate(PlannerWidgetProvider.class);
   }

   private final void observeTasks() {
      y_2 tasksData = this.getPlannerStore().getTasks();
      final class OnTasksChanged extends m_2 implements t9.l_2 {
         public final void onTasksChanged(h9.k_2 tasks) {
            ChooserPlannerActivity activity = ChooserPlannerActivity.this;
            l_2.e(tasks, "tasks");
            // The state has to be stored before loadCategories runs, because categories are built
            // from its task list.
            ChooserPlannerActivity.access$setTaskState(activity, tasks);
            ChooserPlannerActivity.access$loadCategories(ChooserPlannerActivity.this);
         }

         @Override
         public Object invoke(Object value) {
            onTasksChanged((h9.k_2) value);
            return r_2.a;
         }

         OnTasksChanged() {
            super(1);
         }
      }
      OnTasksChanged callback = new OnTasksChanged();
      // Registered with this activity as owner.
      tasksData.f(this, new FunctionObserver(callback));
   }

   private final DataViewModel getChooserViewModel() {
      return (DataViewModel) this.chooserViewModel.getValue();
   }

   private final FavoritesViewModel getPlannerStore() {
      return (FavoritesViewModel) this.plannerStore.getValue();
   }

   private final void initRecyclerView() {
      this.adapter = new TaskChooserAdapter(this, this);
      RecyclerView itemList = this.getBinding().itemList;
      TaskChooserAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         l_2.q("adapter");
         currentAdapter = null;
      }

      itemList.setAdapter(currentAdapter);
      // Orientation 1 is vertical, and the items are not reversed.
      this.getBinding().itemList.setLayoutManager(new LinearLayoutManager(this, 1, false));
      this.getBinding().itemList.setNestedScrollingEnabled(false);
   }

   /**
    * Categories are recomputed from the task list of the current state. The list is then redrawn
    * with them.
    */
   private final void loadCategories() {
      List tasks = (List) this.taskState.d();
      this.categories = this.getChooserViewModel().getCategories(tasks);
      this.updateList();
   }

   private final boolean isInPlanner(Task task) {
      Iterator iterator = ((Iterable) this.taskState.c()).iterator();
      Object found;
      while (true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
         if (l_2.a(((Planner) found).getId(), task.getId())) {
            break;
         }
      }

      return found != null;
   }

   /**
    * Needs the adapter from initRecyclerView. That is why onCreate sets the adapter before
    * observing tasks and attaching listeners.
    */
   private final void updateList() {
      List entries = this.buildEntries();
      TaskChooserAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         l_2.q("adapter");
         currentAdapter = null;
      }

      currentAdapter.K(entries);
   }

   // A task matches when its header contains the search text; with the switch on it must also be in the planner.
   private final boolean matchesFilter(Task task) {
      String text = this.getBinding().etTaskSearch.getText().toString();
      // Locale.ROOT keeps case folding independent of the device language. Query "ab" matches
      // header "ABC" because both become lowercase.
      Locale locale = Locale.ROOT;
      String query = text.toLowerCase(locale);
      l_2.e(query, "toLowerCase(...)");
      boolean plannerOnly = this.getBinding().toggleSwitch.isChecked();
      // When there is no query and no planner-only filter, every task is shown.
      if (query.length() == 0 && !plannerOnly) {
         return true;
      }

      String header = task.getHeader().toLowerCase(locale);
      l_2.e(header, "toLowerCase(...)");
      // An empty query is contained in every header. With the switch on and no text, this shows
      // exactly the tasks in the planner.
      boolean contains = ca.f_2.u(header, query, false, 2, null);
      if (!plannerOnly) {
         return query.length() == 0 || contains;
      }

      boolean inPlanner = this.isInPlanner(task);
      return contains && inPlanner;
   }

   // Each category header is followed by its matching tasks; categories without matches are left out.
   private final List buildEntries() {
      ArrayList entries = new ArrayList<>();
      ArrayList currentCategories = this.categories;
      // The loop works on a copy of the categories, so the field can be replaced while entries are
      // built.
      ArrayList categoryList = new ArrayList<>(n_2.p(currentCategories, 10));
      for (Category category : (Iterable<Category>) currentCategories) {
         categoryList.add(category);
      }

      for (Category category : (ArrayList<Category>) categoryList) {
         // The header entry is created up front but only added when at least one of its tasks
         // passes the filter.
         TaskChooserListEntry categoryEntry = new TaskChooserListEntry(EntryType.Category, category, null, false, true);
         ArrayList taskEntries = new ArrayList<>();
         for (Task task : category.getTasks()) {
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

   /**
    * Both the framework and the support action bar are set, and either may be absent.
    */
   private final void initBackButton() {
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.setHomeButtonEnabled(true);
      }

      androidx.appcompat.app.a_2 supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.u(true);
      }

      actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      androidx.appcompat.app.a_2 supportActionBarAgain = this.getSupportActionBar();
      if (supportActionBarAgain != null) {
         supportActionBarAgain.r(true);
      }

   }

   /**
    * Valid only after onCreate has set the binding.
    */
   public final SearchSwitchBinding getBinding() {
      SearchSwitchBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         l_2.q("binding");
         return null;
      }
   }

   public final void setBinding(SearchSwitchBinding binding) {
      l_2.f(binding, "<set-?>");
      this.binding = binding;
   }

   @Override
   public void attachBaseContext(Context base) {
      l_2.f(base, "base");
      Resources resources = base.getResources();
      // The locale is set on the configuration before super so that the attached context uses it.
      Locale locale = (new LocaleUtils(null, null, 3, null)).getLocale();
      resources.getConfiguration().setLocale(locale);
      super.attachBaseContext(base);
   }

   @Override
   public void onTaskSelected(TaskChooserListEntry entry) {
      l_2.f(entry, "entry");
      Task task = entry.getTask();
      // Only task rows carry a task. Category rows are built with none.
      l_2.c(task);
      this.toggleTask(task);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The binding must be stored before any step below reads getBinding.
      androidx.databinding.g_2 contentBinding = androidx.databinding.f_2.g(this, Layouts.activity_chooser_planner);
      l_2.e(contentBinding, "setContentView(this, R.l…activity_chooser_planner)");
      this.setBinding((SearchSwitchBinding) contentBinding);
      // Created before any toggle, since toggleTask sends a widget update through it.
      this.updater = new WidgetUpdater(this);
      this.initBackButton();
      this.initRecyclerView();
      this.observeTasks();
      this.initListeners();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      l_2.f(item, "item");
      if (item.getItemId() == android.R.id.home) {
         // Up navigation behaves like back. Every menu item is reported as handled.
         this.getOnBackPressedDispatcher().k();
      }

      return true;
   }
}
