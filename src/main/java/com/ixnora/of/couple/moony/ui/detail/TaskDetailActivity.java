/*
 * Shows one task in detail and lets the user change how it is saved. On create it reads the task
 * id, an optional weight, the list mode and a day from the launching intent, looks the task up
 * through DataViewModel, and shows its header, formatted description and a coloured weight badge.
 * It lists the task's occasions from now to two months ahead, filtered by a weight filter chosen
 * with a spinner; both the filter and the show-occasions switch are saved in AppSettings. The
 * favourite and planner cards add or remove the task through FavoritesViewModel, and their icons
 * follow the observed favourites and planner lists. Tapping an occasion returns its day to the
 * caller and closes the screen.
 */
package com.ixnora.of.couple.moony.ui.detail;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import kotlin.reflect.KClass;

import app.ui.binding.ActivityTaskDetailBinding;

import com.ixnora.of.couple.moony.data.db.Favorite;
import com.ixnora.of.couple.moony.data.db.Planner;
import com.ixnora.of.couple.moony.data.model.Occasion;
import com.ixnora.of.couple.moony.data.model.Task;
import com.ixnora.of.couple.moony.data.model.enums.Weight;
import com.ixnora.of.couple.moony.widgets.FavoritesWidgetProvider;
import com.ixnora.of.couple.moony.widgets.PlannerWidgetProvider;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import occasions.ListMode;
import occasions.OccasionAdapter;
import occasions.OccasionClickListener;

import com.ixnora.of.couple.moony.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.moon2.AppSettings;
import app.moon2.CalendarStyle;
import app.moon2.ColorUtils;
import app.moon2.DateUtils;
import app.moon2.DescriptionFormatter;
import app.moon2.LocaleUtils;
import app.moon2.ShareIntentFactory;
import app.moon2.SnackbarHelper;
import app.moon2.TaskFilter;
import app.moon2.WidgetUpdater;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;

/**
 * A screen for a single task. It implements OccasionClickListener so the occasion adapter can
 * report taps back here. onCreate must run first, because nearly every method reads binding,
 * currentTask or viewType, and each of these throws UninitializedPropertyAccessException if read
 * before it is set.
 */
public final class TaskDetailActivity extends AppCompatActivity implements OccasionClickListener {

    /**
     * Holds no state and no methods. The public constructor ignores its marker argument and calls
     * the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate from the data-binding layout. Every read checks for null and throws
     * UninitializedPropertyAccessException naming "binding" if it is read too early.
     */
    private ActivityTaskDetailBinding binding;
    /**
     * Created on the first getValue, in getViewModel, through Koin against this activity's
     * ViewModelStore. Uses LazyThreadSafetyMode.NONE, so there is no locking and it should be read
     * only from the main thread.
     */
    private final Lazy viewModel;
    /**
     * Resolved the same way as viewModel. It serves the favourites and planner streams and the add
     * and delete calls behind the two toggle cards.
     */
    private final Lazy favoritesViewModel;
    private AppSettings preferenceUtils;
    private ShareIntentFactory shareUtils;
    private WidgetUpdater updater;
    private SnackbarHelper snackHelper;
    /**
     * Set by readIntentExtras from the task_id extra. Its weight may then be replaced by the
     * weight extra before anything is bound.
     */
    private Task currentTask;
    /**
     * The day carried in the intent as epoch milliseconds. It is used for the Day-mode title and
     * for sharing.
     */
    private Date day;
    private ListMode viewType;
    /**
     * Whether the occasion section is shown. Loaded from AppSettings in onCreate and written back
     * on every updateDetailsVisibility call.
     */
    private boolean showDetails;
    /**
     * Stays null until the first favourites emission arrives. While null, updateFavoriteIcon does
     * nothing and isFavorite answers false.
     */
    private ArrayList<Favorite> favorites;
    /**
     * Stays null until observePlanner first delivers. It is used both for the membership test and
     * to find the stored Planner entry to delete.
     */
    private ArrayList<Planner> plannerEntries;
    /**
     * Every occasion of the task in the two-month window, replaced by loadOccasions. Filtering
     * reads from here and never changes it.
     */
    private ArrayList<Occasion> occasions = new ArrayList();
    /**
     * The same list instance is handed to the adapter, so applyFilter must change it in place with
     * clear and addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private final ArrayList<Occasion> filteredOccasions = new ArrayList();
    /**
     * Built in setupOccasionList. applyFilterIndex calls notifyDataSetChanged on it after the
     * filtered list changes.
     */
    private OccasionAdapter adapter;

    /**
     * Click target of leftCard, set in setupClickListeners. It toggles favourite membership for
     * the current task.
     */
    private static final void onFavoriteClick(TaskDetailActivity taskDetailActivity, View it) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        taskDetailActivity.toggleFavorite();
    }

    /**
     * Click target of middleCard. It toggles planner membership for the current task.
     */
    private static final void onPlannerClick(TaskDetailActivity taskDetailActivity, View it) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        taskDetailActivity.togglePlanner();
    }

    private static final void onDetailsClick(TaskDetailActivity taskDetailActivity, View it) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        // Flips the flag before the refresh, because updateDetailsVisibility reads showDetails
        // both to lay out the section and to save it.
        taskDetailActivity.showDetails = !taskDetailActivity.showDetails;
        taskDetailActivity.updateDetailsVisibility();
    }

    /**
     * Marks that the user touched the spinner, so the next onItemSelected counts as a user choice.
     * It returns false so the touch is not consumed and the spinner still opens its dropdown.
     */
    private static final boolean onSpinnerTouch(Ref.BooleanRef isSpinnerTouch, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(isSpinnerTouch, "$isSpinnerTouch");
        isSpinnerTouch.element = true;
        return false;
    }

    /**
     * Runs through scrollContent.post, so it scrolls after the list has been laid out. That keeps
     * the view at the header instead of wherever the filled list left the scroll position.
     */
    private static final void scrollToTop(TaskDetailActivity taskDetailActivity) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        ActivityTaskDetailBinding taskDetailBinding = taskDetailActivity.binding;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        taskDetailBinding.scrollContent.scrollTo(0, 0);
    }

    private static final void onFavoritesChanged(TaskDetailActivity taskDetailActivity, List list) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "favorites");
        // Copies the emitted list into a new ArrayList, so the flag checks read a list this
        // activity owns.
        taskDetailActivity.favorites = new ArrayList<>((Collection) list);
        // Redrawn on each emission, so the icon catches up after toggleFavorite writes through the
        // view model.
        taskDetailActivity.updateFavoriteIcon();
    }

    private static final void onPlannerChanged(TaskDetailActivity taskDetailActivity, List list) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "planner");
        // Copied the same way as the favourites list. updatePlanner later scans this copy to find
        // the stored Planner entry to delete.
        taskDetailActivity.plannerEntries = new ArrayList<>((Collection) list);
        taskDetailActivity.updatePlannerIcon();
    }

    /**
     * Only sets up the two lazy view models. No view model is resolved until getViewModel or
     * getFavoritesViewModel is first called, which happens in onCreate.
     */
    public TaskDetailActivity() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        viewModel = LazyKt.lazy(lazyMode, new Function0() {
            @Override
            public final ViewModel invoke() {
                ComponentActivity activity = TaskDetailActivity.this;
                Qualifier qualifier = null;
                Function0 extrasProducer = null;
                Function0 parameters = null;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras;
                // extrasProducer is always null here, so this branch always runs and uses the
                // activity's default creation extras.
                if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
                    defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
                KClass kClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                // Resolves DataViewModel in the activity's store, with no key, qualifier or
                // parameters, under the activity's Koin scope.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters);
            }
        });
        favoritesViewModel = LazyKt.lazy(lazyMode, new Function0() {
            @Override
            public final ViewModel invoke() {
                ComponentActivity activity = TaskDetailActivity.this;
                Qualifier qualifier = null;
                Function0 extrasProducer = null;
                Function0 parameters = null;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras;
                if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
                    defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                }
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
                KClass kClass = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                // Same resolution as for DataViewModel, but for FavoritesViewModel.
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters);
            }
        });
    }

    /**
     * The argument is the state before the toggle. true means the task is being removed, so the
     * removed message shows; false shows the added message.
     */
    private final void showFavoriteSnack(boolean isFavorite) {
        SnackbarHelper snackbarHelper = null;
        if (isFavorite) {
            SnackbarHelper snackbarHelper2 = this.snackHelper;
            if (snackbarHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackHelper");
            } else {
                snackbarHelper = snackbarHelper2;
            }
            snackbarHelper.show(R.string.msg_favorite_removed, Snackbar.LENGTH_SHORT);
            return;
        }
        SnackbarHelper snackbarHelper3 = this.snackHelper;
        if (snackbarHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackHelper");
        } else {
            snackbarHelper = snackbarHelper3;
        }
        snackbarHelper.show(R.string.msg_favorite_added, Snackbar.LENGTH_SHORT);
    }

    /**
     * Like showFavoriteSnack, the argument is the planner state before the toggle, so true shows
     * the removed message.
     */
    private final void showPlannerSnack(boolean isInPlanner) {
        SnackbarHelper snackbarHelper = null;
        if (isInPlanner) {
            SnackbarHelper snackbarHelper2 = this.snackHelper;
            if (snackbarHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackHelper");
            } else {
                snackbarHelper = snackbarHelper2;
            }
            snackbarHelper.show(R.string.msg_planner_removed, Snackbar.LENGTH_SHORT);
            return;
        }
        SnackbarHelper snackbarHelper3 = this.snackHelper;
        if (snackbarHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackHelper");
        } else {
            snackbarHelper = snackbarHelper3;
        }
        snackbarHelper.show(R.string.msg_planner_added, Snackbar.LENGTH_SHORT);
    }

    /**
     * Reads membership from the last observed favourites list and then writes the opposite state.
     * The icon is not redrawn here; it changes when the favourites observer delivers the updated
     * list.
     */
    private final void toggleFavorite() {
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        boolean wasFavorite = isFavorite(task);
        showFavoriteSnack(wasFavorite);
        updateFavorite(wasFavorite);
    }

    /**
     * Same flow as toggleFavorite, for the planner. Passing the old state to updatePlanner decides
     * between delete and add.
     */
    private final void togglePlanner() {
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        boolean wasInPlanner = isInPlanner(task);
        showPlannerSnack(wasInPlanner);
        updatePlanner(wasInPlanner);
    }

    /**
     * Does nothing until favourites has been received, so the card is made visible and styled only
     * once its state is known. The active icon and the in-favourites label go together, and so do
     * the inactive icon and the other label.
     */
    private final void updateFavoriteIcon() {
        if (this.favorites != null) {
            Task task = this.currentTask;
            ActivityTaskDetailBinding taskDetailBinding = null;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task = null;
            }
            boolean isFavorite = isFavorite(task);
            ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
            if (taskDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                taskDetailBinding2 = null;
            }
            taskDetailBinding2.leftCard.setVisibility(View.VISIBLE);
            int iconRes = isFavorite ? R.drawable.ic_favorite_active : R.drawable.ic_favorite_inactive;
            ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
            if (taskDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                taskDetailBinding3 = null;
            }
            taskDetailBinding3.leftIcon.setBackground(ContextCompat.getDrawable(this, iconRes));
            int labelRes = isFavorite ? R.string.label_in_favorites : R.string.label_not_in_favorites;
            ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
            if (taskDetailBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                taskDetailBinding = taskDetailBinding4;
            }
            taskDetailBinding.labelText.setText(getString(labelRes));
        }
    }

    /**
     * Restores the saved filter and then sets the spinner position to that filter's code.
     * setSelection does not set the touch flag, so the listener does not apply or save it a second
     * time.
     */
    private final void loadFilterSelection() {
        AppSettings appSettings = this.preferenceUtils;
        ActivityTaskDetailBinding taskDetailBinding = null;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        // Must be read after loadOccasions has filled occasions, or applyFilter filters an empty
        // list and shows the empty-state text.
        TaskFilter detailsTaskFilter = appSettings.getDetailsTaskFilter();
        applyFilter(detailsTaskFilter);
        ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
        if (taskDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            taskDetailBinding = taskDetailBinding2;
        }
        taskDetailBinding.categorySpinner.setSelection(detailsTaskFilter.getCode());
    }

    /**
     * Shows or hides leftContainer from showDetails, picks the matching icon and footer label, and
     * saves the flag. GONE goes with the hidden icon and label; VISIBLE goes with the shown ones.
     */
    private final void updateDetailsVisibility() {
        int visibility = this.showDetails ? View.VISIBLE : View.GONE;
        ActivityTaskDetailBinding taskDetailBinding = this.binding;
        AppSettings appSettings2 = null;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        taskDetailBinding.leftContainer.setVisibility(visibility);
        int iconRes = visibility == View.GONE ? R.drawable.ic_occasions_hidden : R.drawable.ic_occasions_shown;
        ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
        if (taskDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding3 = null;
        }
        taskDetailBinding3.rightIcon.setBackground(ContextCompat.getDrawable(this, iconRes));
        int labelRes = visibility == View.GONE ? R.string.label_occasions_hidden : R.string.label_occasions_shown;
        ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
        if (taskDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding4 = null;
        }
        taskDetailBinding4.footerText.setText(getString(labelRes));
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
        } else {
            appSettings2 = appSettings;
        }
        appSettings2.setDetailsShowOccasions(this.showDetails);
    }

    /**
     * The planner twin of updateFavoriteIcon. It does nothing until plannerEntries has arrived,
     * then shows middleCard with the matching icon and subtitle.
     */
    private final void updatePlannerIcon() {
        if (this.plannerEntries != null) {
            Task task = this.currentTask;
            ActivityTaskDetailBinding taskDetailBinding = null;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task = null;
            }
            boolean isInPlanner = isInPlanner(task);
            ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
            if (taskDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                taskDetailBinding2 = null;
            }
            taskDetailBinding2.middleCard.setVisibility(View.VISIBLE);
            int iconRes = isInPlanner ? R.drawable.ic_planner_active : R.drawable.ic_planner_inactive;
            ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
            if (taskDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                taskDetailBinding3 = null;
            }
            taskDetailBinding3.centerIcon.setBackground(ContextCompat.getDrawable(this, iconRes));
            int labelRes = isInPlanner ? R.string.label_in_planner : R.string.label_not_in_planner;
            ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
            if (taskDetailBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                taskDetailBinding = taskDetailBinding4;
            }
            taskDetailBinding.subtitleText.setText(getString(labelRes));
        }
    }

    /**
     * Changes the title only in Day mode, to the formatted day. In any other mode the title stays
     * at its default. Both the platform and the AppCompat action bars are null-checked, and
     * whichever exists gets the title.
     */
    private final void setActionBarTitle() {
        ListMode listMode = this.viewType;
        Date date = null;
        if (listMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewType");
            listMode = null;
        }
        if (listMode == ListMode.Day) {
            DateUtils dateUtils = DateUtils.instance;
            Date date2 = this.day;
            if (date2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("day");
            } else {
                date = date2;
            }
            String dayLabel = dateUtils.formatDayLabel(this, date);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(dayLabel);
            }
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(dayLabel);
            }
        }
    }

    /**
     * Registers a MenuProvider whose create and select calls go to inflateMenu and handleMenuItem.
     * Prepare and close keep the interface defaults.
     */
    private final void setupMenu() {
        addMenuProvider(new MenuProvider() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "item");
                return TaskDetailActivity.this.handleMenuItem(menuItem);
            }

            @Override
            public void onPrepareMenu(Menu menu) {
                MenuProvider.super.onPrepareMenu(menu);
            }

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                TaskDetailActivity.this.inflateMenu(menu, menuInflater);
            }

            @Override
            public void onMenuClosed(Menu menu) {
                MenuProvider.super.onMenuClosed(menu);
            }
        });
    }

    /**
     * Queries the view model synchronously for this task's occasions from now until the window's
     * end. It replaces occasions but does not touch filteredOccasions, so applyFilter must run
     * afterwards, which loadFilterSelection does in onCreate.
     */
    private final void loadOccasions() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        // two months ahead
        calendar.add(Calendar.MONTH, 2);
        // Counted in months, the window ends on the same day of the month two months
        // on, not after a fixed 60 days. Depending on the months crossed that is 59 to 62 days. A
        // day-of-month the target month lacks is clamped to its last day.
        Date endDate = calendar.getTime();
        DataViewModel viewModel = getViewModel();
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        String taskId = task.getId();
        Intrinsics.checkNotNullExpressionValue(endDate, "in60Days");
        this.occasions = viewModel.getOccasions(taskId, now, endDate);
    }

    private final DataViewModel getViewModel() {
        return (DataViewModel) viewModel.getValue();
    }

    private final FavoritesViewModel getFavoritesViewModel() {
        return (FavoritesViewModel) favoritesViewModel.getValue();
    }

    /**
     * Maps each of the four weights to its label string. Any other constant throws
     * NoWhenBranchMatchedException, and a null weight would throw NullPointerException in the
     * switch, which is why bindWeight returns early on null.
     */
    private final String weightLabel(Task task) {
        String string;
        switch (task.getWeight()) {
            case Good:
                string = getString(R.string.df_good);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.df_good)");
                break;
            case Bad:
                string = getString(R.string.df_bad);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.df_bad)");
                break;
            case Worst:
                string = getString(R.string.df_worst);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.df_worst)");
                break;
            case Best:
                string = getString(R.string.df_best);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.df_best)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    /**
     * task_id and view_id are required: a missing one fails the null check and throws
     * NullPointerException. A weight name that matches no constant, or a view_id that matches no
     * ListMode, throws IllegalArgumentException from valueOf. A missing day extra gives Date(0).
     */
    private final void readIntentExtras() {
        String taskId = getIntent().getStringExtra("task_id");
        Intrinsics.checkNotNull(taskId);
        this.currentTask = getViewModel().getTaskById(taskId);
        String weightName = getIntent().getStringExtra("weight");
        // A null or blank weight extra keeps the stored weight. A value such as "Best" overrides
        // it with Weight.Best before bindWeight runs.
        if (weightName != null && !StringsKt.isBlank(weightName)) {
            Task task = this.currentTask;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task = null;
            }
            task.setWeight(Weight.valueOf(weightName));
        }
        String listModeName = getIntent().getStringExtra("view_id");
        Intrinsics.checkNotNull(listModeName);
        this.viewType = ListMode.valueOf(listModeName);
        this.day = new Date(getIntent().getLongExtra("day", 0L));
    }

    /**
     * Runs when the menu is built, after onCreate, so viewType is already set. Share is made
     * visible only in Day mode; otherwise it keeps whatever visibility the menu resource gives it.
     */
    private final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_task_detail, menu);
        ListMode listMode = this.viewType;
        if (listMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewType");
            listMode = null;
        }
        if (listMode == ListMode.Day) {
            menu.findItem(R.id.action_share).setVisible(true);
        }
    }

    /**
     * The up arrow goes to the back dispatcher, and share builds the share intent. Any other item
     * returns false, so other handlers can still take it.
     */
    private final boolean handleMenuItem(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (itemId != R.id.action_share) {
            return false;
        } else {
            shareTask();
            return true;
        }
    }

    /**
     * Wires the three cards: left toggles favourite, middle toggles planner, right shows or hides
     * the occasion section.
     */
    private final void setupClickListeners() {
        ActivityTaskDetailBinding taskDetailBinding = this.binding;
        ActivityTaskDetailBinding taskDetailBinding2 = null;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        taskDetailBinding.leftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TaskDetailActivity.onFavoriteClick(TaskDetailActivity.this, view);
            }
        });
        ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
        if (taskDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding3 = null;
        }
        taskDetailBinding3.middleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TaskDetailActivity.onPlannerClick(TaskDetailActivity.this, view);
            }
        });
        ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
        if (taskDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            taskDetailBinding2 = taskDetailBinding4;
        }
        taskDetailBinding2.rightCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TaskDetailActivity.onDetailsClick(TaskDetailActivity.this, view);
            }
        });
    }

    /**
     * Observes with this activity as lifecycle owner, so emissions arrive on the main thread only
     * while the activity is started and stop when it is destroyed.
     */
    private final void observeFavorites() {
        getFavoritesViewModel().getFavorites().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                TaskDetailActivity.onFavoritesChanged(TaskDetailActivity.this, (List) obj);
            }
        });
    }

    /**
     * Fills the spinner from the task_filters array. Its positions must match the TaskFilter
     * codes, because applyFilterIndex finds the filter by code and loadFilterSelection selects by
     * code.
     */
    private final void setupFilterSpinner() {
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.task_filters, R.layout.spinner_item);
        Intrinsics.checkNotNullExpressionValue(spinnerAdapter, "createFromResource(\n    …ut.spinner_item\n        )");
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ActivityTaskDetailBinding taskDetailBinding = this.binding;
        ActivityTaskDetailBinding taskDetailBinding2 = null;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        taskDetailBinding.categorySpinner.setAdapter(spinnerAdapter);
        ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
        if (taskDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding3 = null;
        }
        taskDetailBinding3.categorySpinner.setEnabled(true);
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        // When the app-wide default filter is anything but All, the spinner is disabled and gets
        // no listeners. The saved details filter is still applied by loadFilterSelection.
        if (appSettings.getDefaultFilter() != TaskFilter.All) {
            ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
            if (taskDetailBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                taskDetailBinding2 = taskDetailBinding4;
            }
            taskDetailBinding2.categorySpinner.setEnabled(false);
            return;
        }
        // Set on touch, so that only selections made by the user change the filter
        Ref.BooleanRef isSpinnerTouch = new Ref.BooleanRef();
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return TaskDetailActivity.onSpinnerTouch(isSpinnerTouch, view, motionEvent);
            }
        };
        ActivityTaskDetailBinding taskDetailBinding5 = this.binding;
        if (taskDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding5 = null;
        }
        taskDetailBinding5.categorySpinner.setOnTouchListener(touchListener);
        ActivityTaskDetailBinding taskDetailBinding6 = this.binding;
        if (taskDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            taskDetailBinding2 = taskDetailBinding6;
        }
        taskDetailBinding2.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // onItemSelected also fires for the initial layout and for setSelection. The flag
                // skips those, and it is cleared after applying so the next programmatic selection
                // is ignored too.
                if (isSpinnerTouch.element) {
                    TaskDetailActivity.this.applyFilterIndex(position);
                    isSpinnerTouch.element = false;
                }
            }
        });
    }

    /**
     * Turns on the home button and its up arrow on whichever action bar exists. Its clicks arrive
     * in handleMenuItem as android.R.id.home.
     */
    private final void initBackButton() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        ActionBar actionBar2 = getActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
    }

    private final void observePlanner() {
        Observer observer = new Observer() {
            @Override
            public final void onChanged(Object obj) {
                TaskDetailActivity.onPlannerChanged(TaskDetailActivity.this, (List) obj);
            }
        };
        // getPlannerTasks is a flow, so it is turned into LiveData to observe it with the same
        // lifecycle rules as the favourites.
        FlowLiveDataConversions.asLiveData(getFavoritesViewModel().getPlannerTasks()).observe(this, observer);
    }

    /**
     * Gives the adapter the filteredOccasions list itself, then lays it out vertically. Nested
     * scrolling is turned off so the list moves with scrollContent instead of scrolling on its
     * own.
     */
    private final void setupOccasionList() {
        this.adapter = new OccasionAdapter(this, this.filteredOccasions, this);
        ActivityTaskDetailBinding taskDetailBinding = this.binding;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        RecyclerView recyclerView = taskDetailBinding.itemList;
        OccasionAdapter occasionAdapter2 = this.adapter;
        if (occasionAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            occasionAdapter2 = null;
        }
        recyclerView.setAdapter(occasionAdapter2);
        ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
        if (taskDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding2 = null;
        }
        taskDetailBinding2.itemList.setLayoutManager(new LinearLayoutManager(this));
        ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
        if (taskDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding3 = null;
        }
        taskDetailBinding3.itemList.setNestedScrollingEnabled(false);
        ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
        if (taskDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding4 = null;
        }
        // Posted instead of called directly, so the scroll happens after the pending layout and is
        // not undone by it.
        taskDetailBinding4.scrollContent.post(new Runnable() {
            @Override
            public final void run() {
                TaskDetailActivity.scrollToTop(TaskDetailActivity.this);
            }
        });
    }

    /**
     * Must run before updateDetailsVisibility, which reads showDetails and writes it straight back
     * to AppSettings.
     */
    private final void loadDetailsPreference() {
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        this.showDetails = appSettings.isDetailsShowOccasions();
    }

    /**
     * Shows the header as it is and passes the description through DescriptionFormatter before it
     * reaches valueText.
     */
    private final void bindTaskText() {
        ActivityTaskDetailBinding taskDetailBinding = this.binding;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        TextView textView = taskDetailBinding.captionText;
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        textView.setText(task.getHeader());
        ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
        if (taskDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding2 = null;
        }
        TextView textView2 = taskDetailBinding2.valueText;
        DescriptionFormatter.TextFormatterHelper formatter = DescriptionFormatter.formatter;
        Task task2 = this.currentTask;
        if (task2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task2 = null;
        }
        textView2.setText(formatter.format(task2.getDescription()));
    }

    /**
     * Leaves statusText alone in Search mode and when the task has no weight, so it keeps its
     * layout visibility there. Otherwise it shows the weight label on the weight's colour, with
     * black text in the Simple style.
     */
    private final void bindWeight() {
        Task task;
        ListMode listMode;
        boolean isSimpleStyle = true;
        ActivityTaskDetailBinding taskDetailBinding = null;
        if (this.viewType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewType");
            listMode = null;
        } else {
            listMode = this.viewType;
        }
        if (listMode == ListMode.Search) {
            return;
        }
        Task task2 = this.currentTask;
        if (task2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        } else {
            task = this.currentTask;
        }
        if (task.getWeight() == null) {
            return;
        }
        ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
        if (taskDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding2 = null;
        }
        taskDetailBinding2.statusText.setVisibility(View.VISIBLE);
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        if (appSettings.getDesignStyle() != CalendarStyle.Simple) {
            isSimpleStyle = false;
        }
        if (isSimpleStyle) {
            ActivityTaskDetailBinding taskDetailBinding3 = this.binding;
            if (taskDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                taskDetailBinding3 = null;
            }
            // Simple style forces opaque black text over the weight-coloured background.
            taskDetailBinding3.statusText.setTextColor(Color.BLACK);
        }
        ColorUtils.ColorCompanion colorCompanion = ColorUtils.companion;
        Task task3 = this.currentTask;
        if (task3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task3 = null;
        }
        int colorForWeight = colorCompanion.colorForWeight(this, task3.getWeight());
        ActivityTaskDetailBinding taskDetailBinding4 = this.binding;
        if (taskDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding4 = null;
        }
        TextView textView = taskDetailBinding4.statusText;
        Task task4 = this.currentTask;
        if (task4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task4 = null;
        }
        textView.setText(weightLabel(task4));
        ActivityTaskDetailBinding taskDetailBinding5 = this.binding;
        if (taskDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            taskDetailBinding = taskDetailBinding5;
        }
        taskDetailBinding.statusText.setBackgroundColor(colorForWeight);
    }

    /**
     * Decides which weights pass each filter. All passes every weight, including null. OnlyGood
     * passes Good and Best, OnlyVeryGoodVeryBad passes Worst and Best, and OnlyVeryGood passes
     * only Best. For example, a Bad occasion passes only All.
     */
    private final boolean matchesFilter(Weight weight, TaskFilter taskFilter) {
        switch (taskFilter) {
            case All:
                return true;
            case OnlyGood:
                if (Weight.Good == weight || Weight.Best == weight) {
                    return true;
                }
                return false;
            case OnlyVeryGoodVeryBad:
                if (Weight.Worst == weight || Weight.Best == weight) {
                    return true;
                }
                return false;
            case OnlyVeryGood:
                if (Weight.Best == weight) {
                    return true;
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Scans the observed favourites in a linear pass, comparing each favourite's task field with
     * the task id through a null-safe equals. It returns false while the list has not yet arrived.
     */
    private final boolean isFavorite(Task task) {
        boolean found;
        ArrayList<Favorite> arrayList = this.favorites;
        if (arrayList != null) {
            Iterator<Favorite> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Favorite favorite = it.next();
                    if (Intrinsics.areEqual(favorite.getTask(), task.getId())) {
                        found = true;
                        break;
                    }
                } else {
                    found = false;
                    break;
                }
            }
            if (found) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Scans plannerEntries for an entry whose id equals the task id. It returns false before the
     * first planner emission.
     */
    private final boolean isInPlanner(Task task) {
        Object found;
        ArrayList<Planner> arrayList = this.plannerEntries;
        if (arrayList != null) {
            Iterator<Planner> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Planner next = it.next();
                    if (Intrinsics.areEqual(next.getId(), task.getId())) {
                        found = next;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            if (found != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Finds the TaskFilter whose code equals the spinner position, for example position 1 gives
     * the filter with code 1. It then filters, saves and refreshes the adapter. A position with no
     * matching code leaves taskFilter null and fails the null check with NullPointerException.
     */
    private final void applyFilterIndex(int position) {
        TaskFilter taskFilter;
        TaskFilter[] values = TaskFilter.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                taskFilter = null;
                break;
            }
            taskFilter = values[index];
            if (taskFilter.getCode() == position) {
                break;
            }
            index++;
        }
        Intrinsics.checkNotNull(taskFilter);
        applyFilter(taskFilter);
        saveFilter(taskFilter);
        OccasionAdapter occasionAdapter = this.adapter;
        if (occasionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            occasionAdapter = null;
        }
        // Needed because applyFilter changes the adapter's list in place without notifying it.
        occasionAdapter.notifyDataSetChanged();
    }

    private final void saveFilter(TaskFilter taskFilter) {
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        appSettings.setDetailsTaskFilter(taskFilter);
    }

    /**
     * The argument is the state before the toggle. A Favorite built from the task id is deleted
     * when true and added when false, and then the favourites widget is asked to refresh.
     */
    private final void updateFavorite(boolean isFavorite) {
        Task task = this.currentTask;
        WidgetUpdater widgetUpdater = null;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        String taskId = task.getId();
        Favorite favorite = new Favorite(taskId);
        if (isFavorite) {
            getFavoritesViewModel().deleteFavorite(favorite);
        } else {
            getFavoritesViewModel().addFavorite(favorite);
        }
        WidgetUpdater widgetUpdater2 = this.updater;
        if (widgetUpdater2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updater");
        } else {
            widgetUpdater = widgetUpdater2;
        }
        widgetUpdater.sendUpdate(FavoritesWidgetProvider.class);
    }

    /**
     * To remove, it looks up the stored Planner entry with this task id and deletes that object.
     * togglePlanner passes true only when isInPlanner found such an entry in the same list, so the
     * null check holds then. To add, it creates a new Planner for the task id. The planner widget
     * is refreshed in both cases.
     */
    private final void updatePlanner(boolean isInPlanner) {
        WidgetUpdater widgetUpdater = null;
        if (isInPlanner) {
            Planner planner = null;
            ArrayList<Planner> arrayList = this.plannerEntries;
            if (arrayList != null) {
                Iterator<Planner> it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Planner next = it.next();
                        Task task = this.currentTask;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                            task = null;
                        }
                        if (Intrinsics.areEqual(task.getId(), next.getId())) {
                            planner = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            Intrinsics.checkNotNull(planner);
            getFavoritesViewModel().deleteTask(planner);
        } else {
            Task task2 = this.currentTask;
            if (task2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task2 = null;
            }
            String taskId = task2.getId();
            getFavoritesViewModel().addTask(new Planner(taskId, ""));
        }
        WidgetUpdater widgetUpdater2 = this.updater;
        if (widgetUpdater2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updater");
        } else {
            widgetUpdater = widgetUpdater2;
        }
        widgetUpdater.sendUpdate(PlannerWidgetProvider.class);
    }

    /**
     * Rebuilds filteredOccasions from occasions in order. For example, five occasions weighted
     * Best, Bad, Good, Worst, Best under OnlyGood leave three: Best, Good, Best.
     */
    private final void applyFilter(TaskFilter taskFilter) {
        this.filteredOccasions.clear();
        Collection<Occasion> collection = new ArrayList<>();
        for (Occasion occasion : this.occasions) {
            if (matchesFilter(occasion.getWeight(), taskFilter)) {
                collection.add(occasion);
            }
        }
        this.filteredOccasions.addAll(collection);
        ActivityTaskDetailBinding taskDetailBinding = null;
        // titleText is shown only when no occasion passes, and is gone otherwise.
        int visibility = this.filteredOccasions.isEmpty() ? View.VISIBLE : View.GONE;
        ActivityTaskDetailBinding taskDetailBinding2 = this.binding;
        if (taskDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            taskDetailBinding = taskDetailBinding2;
        }
        taskDetailBinding.titleText.setVisibility(visibility);
    }

    /**
     * The share action, shown only in Day mode. The factory builds the intent from the day and the
     * task, and this activity starts it.
     */
    private final void shareTask() {
        ShareIntentFactory shareIntentFactory = this.shareUtils;
        Task task = null;
        if (shareIntentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareUtils");
            shareIntentFactory = null;
        }
        Date date = this.day;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("day");
            date = null;
        }
        Task task2 = this.currentTask;
        if (task2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
        } else {
            task = task2;
        }
        startActivity(shareIntentFactory.createShareIntent(date, task));
    }

    /**
     * Before the activity is attached, sets the locale from LocaleUtils on the base configuration
     * and attaches a context made from it. Every string this screen loads then comes from that
     * locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "base");
        Resources resources = newBase.getResources();
        Locale locale = new LocaleUtils(null, null, 3, null).getLocale();
        resources.getConfiguration().setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(resources.getConfiguration()));
    }

    /**
     * Hands the occasion's day back as epoch milliseconds under clicked_day with RESULT_OK,
     * then closes this screen.
     */
    @Override
    public void onOccasionClick(Occasion occasion) {
        Intrinsics.checkNotNullParameter(occasion, "occasion");
        Intent intent = new Intent();
        intent.putExtra("clicked_day", occasion.getDayInformation().getDay().getTime());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The order of setup matters. The helpers must exist before anything uses them,
     * readIntentExtras must come before anything that reads currentTask, viewType or day, and
     * occasions must load before the list and filter are set up.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…out.activity_task_detail)");
        ActivityTaskDetailBinding taskDetailBinding = (ActivityTaskDetailBinding) contentBinding;
        this.binding = taskDetailBinding;
        if (taskDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taskDetailBinding = null;
        }
        View scrollContent = taskDetailBinding.scrollContent;
        Intrinsics.checkNotNullExpressionValue(scrollContent, "binding.llTaskDetail");
        // Snackbars are anchored to scrollContent.
        this.snackHelper = new SnackbarHelper(scrollContent, this);
        this.preferenceUtils = new AppSettings(this);
        this.shareUtils = new ShareIntentFactory(this);
        this.updater = new WidgetUpdater(this);
        // Registering the menu this early is fine, because the menu is built only after onCreate,
        // when viewType is set.
        setupMenu();
        readIntentExtras();
        setActionBarTitle();
        initBackButton();
        loadDetailsPreference();
        // LiveData delivers only once the activity is started, so the favourite and planner cards
        // stay unstyled until those first emissions.
        observeFavorites();
        observePlanner();
        setupClickListeners();
        setupFilterSpinner();
        bindTaskText();
        bindWeight();
        // loadOccasions fills occasions, setupOccasionList connects the empty filtered list, and
        // loadFilterSelection then fills that list using the saved filter.
        loadOccasions();
        setupOccasionList();
        loadFilterSelection();
        // Applies the loaded showDetails to the views and saves the same value back to
        // AppSettings.
        updateDetailsVisibility();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
