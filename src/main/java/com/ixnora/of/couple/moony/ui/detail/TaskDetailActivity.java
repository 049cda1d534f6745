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

import kotlin.reflect.KClass;

import app.ui.binding.MainScreenBinding;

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
 * Detail screen for one task. It needs the extras read in readIntentExtras. It lets the user
 * toggle favourite and planner state and filter the task's upcoming occasions. The day of a
 * clicked occasion goes back to the caller as the result.
 */
public final class TaskDetailActivity extends AppCompatActivity implements OccasionClickListener {

    public static final Companion Companion = new Companion(null);
    private MainScreenBinding binding;
    private final Lazy viewModel$delegate;
    private final Lazy plannerViewModel$delegate;
    private AppSettings preferenceUtils;
    private ShareIntentFactory shareUtils;
    private WidgetUpdater updater;
    private SnackbarHelper snackHelper;
    private Task currentTask;
    private Date day;
    private ListMode viewType;
    private boolean showDetails;
    /**
     * Both lists stay null until their first emission. The icons skip drawing and the lookups
     * answer false while they are null.
     */
    private ArrayList<Favorite> favorites;
    private ArrayList<Planner> plannerEntries;
    private ArrayList<Occasion> occasions = new ArrayList();
    /**
     * Final because the adapter is created with this list and sees only in-place updates to it.
     */
    private final ArrayList<Occasion> filteredOccasions = new ArrayList();
    private OccasionAdapter adapter;

    private static final void onFavoriteClick$lambda$11(TaskDetailActivity taskDetailActivity, View it) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        taskDetailActivity.toggleFavorite();
    }

    private static final void onPlannerClick$lambda$12(TaskDetailActivity taskDetailActivity, View it) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        taskDetailActivity.togglePlanner();
    }

    /**
     * Flips the flag before updateDetailsVisibility, which both redraws and saves it.
     */
    private static final void onDetailsClick$lambda$13(TaskDetailActivity taskDetailActivity, View it) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        taskDetailActivity.showDetails = !taskDetailActivity.showDetails;
        taskDetailActivity.updateDetailsVisibility();
    }

    /**
     * Returns false so the touch is not consumed and the spinner still handles it.
     */
    private static final boolean onSpinnerTouch$lambda$14(Ref.BooleanRef isSpinnerTouch, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(isSpinnerTouch, "$isSpinnerTouch");
        isSpinnerTouch.element = true;
        return false;
    }

    private static final void scrollToTop$lambda$3(TaskDetailActivity taskDetailActivity) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        MainScreenBinding mainScreenBinding = taskDetailActivity.binding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.scrollContent.scrollTo(0, 0);
    }

    /**
     * Keeps its own copy of the emitted list, then redraws the favourite icon.
     */
    private static final void occasionsLiveData$lambda$4(TaskDetailActivity taskDetailActivity, List list) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "favorites");
        taskDetailActivity.favorites = new ArrayList<>((Collection) list);
        taskDetailActivity.updateFavoriteIcon();
    }

    /**
     * Keeps its own copy of the emitted list, then redraws the planner icon.
     */
    private static final void plannerLiveData$lambda$7(TaskDetailActivity taskDetailActivity, List list) {
        Intrinsics.checkNotNullParameter(taskDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "planner");
        taskDetailActivity.plannerEntries = new ArrayList<>((Collection) list);
        taskDetailActivity.updatePlannerIcon();
    }

    public TaskDetailActivity() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // Each delegate builds its view model from this activity's ViewModelStore. extrasProducer,
        // qualifier and parameters are always null here, so the default creation extras are always
        // used.
        viewModel$delegate = LazyKt.lazy(lazyMode, new Function0() {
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
                KClass kClass = Reflection.getOrCreateKotlinClass(DataViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters);
            }
        });
        plannerViewModel$delegate = LazyKt.lazy(lazyMode, new Function0() {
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
                return GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters);
            }
        });
    }

    /**
     * isFavorite is the state before the toggle: true shows the removed message and false the
     * added one.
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
            snackbarHelper.show(R.string.msg_favorite_removed, -1);
            return;
        }
        SnackbarHelper snackbarHelper3 = this.snackHelper;
        if (snackbarHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackHelper");
        } else {
            snackbarHelper = snackbarHelper3;
        }
        snackbarHelper.show(R.string.msg_favorite_added, -1);
    }

    /**
     * isInPlanner is the state before the toggle, as in showFavoriteSnack.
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
            snackbarHelper.show(R.string.msg_planner_removed, -1);
            return;
        }
        SnackbarHelper snackbarHelper3 = this.snackHelper;
        if (snackbarHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackHelper");
        } else {
            snackbarHelper = snackbarHelper3;
        }
        snackbarHelper.show(R.string.msg_planner_added, -1);
    }

    private final void toggleFavorite() {
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        // isFavorite reads the state before the change, so true means the task is about to be
        // removed. The snackbar and updateFavorite both take that prior state.
        boolean z = isFavorite(task);
        showFavoriteSnack(z);
        updateFavorite(z);
    }

    private final void togglePlanner() {
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        boolean z = isInPlanner(task);
        showPlannerSnack(z);
        updatePlanner(z);
    }

    /**
     * Does nothing until the first favourites list arrives. Only then is the left card made
     * visible and its icon and label drawn.
     */
    private final void updateFavoriteIcon() {
        if (this.favorites != null) {
            Task task = this.currentTask;
            MainScreenBinding mainScreenBinding = null;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task = null;
            }
            boolean isFavorite = isFavorite(task);
            MainScreenBinding mainScreenBinding2 = this.binding;
            if (mainScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding2 = null;
            }
            mainScreenBinding2.leftCard.setVisibility(0);
            int n = isFavorite ? R.drawable.ic_favorite_active : R.drawable.ic_favorite_inactive;
            MainScreenBinding mainScreenBinding3 = this.binding;
            if (mainScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding3 = null;
            }
            mainScreenBinding3.leftIcon.setBackground(ContextCompat.getDrawable(this, n));
            int n2 = isFavorite ? R.string.label_in_favorites : R.string.label_not_in_favorites;
            MainScreenBinding mainScreenBinding4 = this.binding;
            if (mainScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                mainScreenBinding = mainScreenBinding4;
            }
            mainScreenBinding.labelText.setText(getString(n2));
        }
    }

    private final void loadFilterSelection() {
        AppSettings appSettings = this.preferenceUtils;
        MainScreenBinding mainScreenBinding = null;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        TaskFilter detailsTaskFilter = appSettings.getDetailsTaskFilter();
        applyFilter(detailsTaskFilter);
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mainScreenBinding = mainScreenBinding2;
        }
        // Selects by code, relying on the same position-equals-code layout of task_filters as
        // applyFilterIndex.
        mainScreenBinding.categorySpinner.setSelection(detailsTaskFilter.getCode());
    }

    /**
     * Persists showDetails on every call, including the final call in onCreate that only restores
     * the saved value.
     */
    private final void updateDetailsVisibility() {
        int visibility = this.showDetails ? 0 : 8;
        MainScreenBinding mainScreenBinding = this.binding;
        AppSettings appSettings2 = null;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.leftContainer.setVisibility(visibility);
        int n = visibility == 8 ? R.drawable.ic_occasions_hidden : R.drawable.ic_occasions_shown;
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding3 = null;
        }
        mainScreenBinding3.rightIcon.setBackground(ContextCompat.getDrawable(this, n));
        int n2 = visibility == 8 ? R.string.label_occasions_hidden : R.string.label_occasions_shown;
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding4 = null;
        }
        mainScreenBinding4.footerText.setText(getString(n2));
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
        } else {
            appSettings2 = appSettings;
        }
        appSettings2.setDetailsShowOccasions(this.showDetails);
    }

    /**
     * Same rule as updateFavoriteIcon: nothing happens until the first planner list arrives.
     */
    private final void updatePlannerIcon() {
        if (this.plannerEntries != null) {
            Task task = this.currentTask;
            MainScreenBinding mainScreenBinding = null;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task = null;
            }
            boolean isInPlanner = isInPlanner(task);
            MainScreenBinding mainScreenBinding2 = this.binding;
            if (mainScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding2 = null;
            }
            mainScreenBinding2.middleCard.setVisibility(0);
            int n = isInPlanner ? R.drawable.ic_planner_active : R.drawable.ic_planner_inactive;
            MainScreenBinding mainScreenBinding3 = this.binding;
            if (mainScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding3 = null;
            }
            mainScreenBinding3.centerIcon.setBackground(ContextCompat.getDrawable(this, n));
            int n2 = isInPlanner ? R.string.label_in_planner : R.string.label_not_in_planner;
            MainScreenBinding mainScreenBinding4 = this.binding;
            if (mainScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                mainScreenBinding = mainScreenBinding4;
            }
            mainScreenBinding.subtitleText.setText(getString(n2));
        }
    }

    /**
     * Only Day mode gets a title, the formatted day. It is set on whichever of the platform and
     * support action bars exists.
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
            String formatDayLabel = dateUtils.formatDayLabel(this, date);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(formatDayLabel);
            }
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(formatDayLabel);
            }
        }
    }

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

    private final void loadOccasions() {
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        // two months ahead
        instance.add(2, 2);
        // Field 2 is Calendar.MONTH, so the window ends on the same day of the month two months
        // on, not after a fixed 60 days. Depending on the months crossed that is 59 to 62 days. A
        // day-of-month the target month lacks is clamped to its last day.
        Date endDate = instance.getTime();
        DataViewModel viewModel = getViewModel();
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        String id2 = task.getId();
        Intrinsics.checkNotNullExpressionValue(endDate, "in60Days");
        this.occasions = viewModel.getOccasions(id2, date, endDate);
    }

    private final DataViewModel getViewModel() {
        return (DataViewModel) viewModel$delegate.getValue();
    }

    private final FavoritesViewModel getPlannerViewModel() {
        return (FavoritesViewModel) plannerViewModel$delegate.getValue();
    }

    /**
     * Maps each Weight to its label. A constant not listed here throws
     * NoWhenBranchMatchedException.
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
     * task_id and view_id are expected to be present. view_id must name a ListMode constant, and
     * weight, when given, a Weight constant, because valueOf throws IllegalArgumentException for
     * any other name.
     */
    private final void readIntentExtras() {
        String stringExtra = getIntent().getStringExtra("task_id");
        Intrinsics.checkNotNull(stringExtra);
        this.currentTask = getViewModel().getTaskById(stringExtra);
        String stringExtra2 = getIntent().getStringExtra("weight");
        if (stringExtra2 != null && !StringsKt.isBlank(stringExtra2)) {
            Task task = this.currentTask;
            if (task == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task = null;
            }
            // The weight passed by the caller replaces the one the task was loaded with, so
            // bindWeight shows the caller's weight.
            task.setWeight(Weight.valueOf(stringExtra2));
        }
        String stringExtra3 = getIntent().getStringExtra("view_id");
        Intrinsics.checkNotNull(stringExtra3);
        this.viewType = ListMode.valueOf(stringExtra3);
        // A missing day extra falls back to 0L, the epoch. day is read only by setActionBarTitle
        // in Day mode and by shareTask.
        this.day = new Date(getIntent().getLongExtra("day", 0L));
    }

    /**
     * Share is switched visible only in Day mode, where day holds the day the screen was opened
     * for.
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
     * Up goes through the back dispatcher. Unhandled ids return false so other handlers may take
     * them.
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

    private final void setupClickListeners() {
        MainScreenBinding mainScreenBinding = this.binding;
        MainScreenBinding mainScreenBinding2 = null;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.leftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TaskDetailActivity.onFavoriteClick$lambda$11(TaskDetailActivity.this, view);
            }
        });
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding3 = null;
        }
        mainScreenBinding3.middleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TaskDetailActivity.onPlannerClick$lambda$12(TaskDetailActivity.this, view);
            }
        });
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mainScreenBinding2 = mainScreenBinding4;
        }
        mainScreenBinding2.rightCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TaskDetailActivity.onDetailsClick$lambda$13(TaskDetailActivity.this, view);
            }
        });
    }

    private final void observeFavorites() {
        getPlannerViewModel().getFavorites().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                TaskDetailActivity.occasionsLiveData$lambda$4(TaskDetailActivity.this, (List) obj);
            }
        });
    }

    private final void setupFilterSpinner() {
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.task_filters, R.layout.spinner_item);
        Intrinsics.checkNotNullExpressionValue(spinnerAdapter, "createFromResource(\n    …ut.spinner_item\n        )");
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        MainScreenBinding mainScreenBinding = this.binding;
        MainScreenBinding mainScreenBinding2 = null;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.categorySpinner.setAdapter(spinnerAdapter);
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding3 = null;
        }
        mainScreenBinding3.categorySpinner.setEnabled(true);
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        // When the default filter is anything but All, the spinner is disabled and gets no
        // listeners, so the details filter cannot be changed from this screen.
        if (appSettings.getDefaultFilter() != TaskFilter.All) {
            MainScreenBinding mainScreenBinding4 = this.binding;
            if (mainScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                mainScreenBinding2 = mainScreenBinding4;
            }
            mainScreenBinding2.categorySpinner.setEnabled(false);
            return;
        }
        // Set on touch, so that only selections made by the user change the filter
        Ref.BooleanRef isSpinnerTouch = new Ref.BooleanRef();
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return TaskDetailActivity.onSpinnerTouch$lambda$14(isSpinnerTouch, view, motionEvent);
            }
        };
        MainScreenBinding mainScreenBinding5 = this.binding;
        if (mainScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding5 = null;
        }
        mainScreenBinding5.categorySpinner.setOnTouchListener(touchListener);
        MainScreenBinding mainScreenBinding6 = this.binding;
        if (mainScreenBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mainScreenBinding2 = mainScreenBinding6;
        }
        mainScreenBinding2.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Programmatic setSelection calls, such as the one in loadFilterSelection, also
                // land here. With no touch first the flag is false, so the position is neither
                // applied nor saved. The flag is reset so the next selection without a touch is
                // ignored again.
                if (isSpinnerTouch.element) {
                    TaskDetailActivity.this.applyFilterIndex(position);
                    isSpinnerTouch.element = false;
                }
            }
        });
    }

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
                TaskDetailActivity.plannerLiveData$lambda$7(TaskDetailActivity.this, (List) obj);
            }
        };
        FlowLiveDataConversions.asLiveData(getPlannerViewModel().getPlannerTasks()).observe(this, observer);
    }

    private final void setupOccasionList() {
        this.adapter = new OccasionAdapter(this, this.filteredOccasions, this);
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        RecyclerView recyclerView = mainScreenBinding.itemList;
        OccasionAdapter occasionAdapter2 = this.adapter;
        if (occasionAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            occasionAdapter2 = null;
        }
        recyclerView.setAdapter(occasionAdapter2);
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding2 = null;
        }
        mainScreenBinding2.itemList.setLayoutManager(new LinearLayoutManager(this));
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding3 = null;
        }
        // Nested scrolling is off so the list moves with scrollContent instead of scrolling on its
        // own.
        mainScreenBinding3.itemList.setNestedScrollingEnabled(false);
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding4 = null;
        }
        // Posted so the reset to the top runs after the views filled in during onCreate have been
        // laid out.
        mainScreenBinding4.scrollContent.post(new Runnable() {
            @Override
            public final void run() {
                TaskDetailActivity.scrollToTop$lambda$3(TaskDetailActivity.this);
            }
        });
    }

    private final void loadDetailsPreference() {
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        this.showDetails = appSettings.isDetailsShowOccasions();
    }

    private final void bindTaskText() {
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        TextView textView = mainScreenBinding.captionText;
        Task task = this.currentTask;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        textView.setText(task.getHeader());
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding2 = null;
        }
        TextView textView2 = mainScreenBinding2.valueText;
        DescriptionFormatter.TextFormatterHelper companion = DescriptionFormatter.formatter;
        Task task2 = this.currentTask;
        if (task2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task2 = null;
        }
        textView2.setText(companion.format(task2.getDescription()));
    }

    /**
     * Nothing is shown in Search mode or when the task has no weight. weightLabel could not take a
     * null weight, because switching on a null enum throws NullPointerException.
     */
    private final void bindWeight() {
        Task task;
        ListMode listMode;
        boolean z = true;
        MainScreenBinding mainScreenBinding = null;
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
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding2 = null;
        }
        mainScreenBinding2.statusText.setVisibility(0);
        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }
        if (appSettings.getDesignStyle() != CalendarStyle.Simple) {
            z = false;
        }
        if (z) {
            MainScreenBinding mainScreenBinding3 = this.binding;
            if (mainScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding3 = null;
            }
            // Simple style forces opaque black text (-16777216 is 0xFF000000) over the
            // weight-coloured background.
            mainScreenBinding3.statusText.setTextColor(-16777216);
        }
        ColorUtils.ColorCompanion colorCompanion = ColorUtils.companion;
        Task task3 = this.currentTask;
        if (task3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task3 = null;
        }
        int colorForWeight = colorCompanion.colorForWeight(this, task3.getWeight());
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding4 = null;
        }
        TextView textView = mainScreenBinding4.statusText;
        Task task4 = this.currentTask;
        if (task4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task4 = null;
        }
        textView.setText(weightLabel(task4));
        MainScreenBinding mainScreenBinding5 = this.binding;
        if (mainScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mainScreenBinding = mainScreenBinding5;
        }
        mainScreenBinding.statusText.setBackgroundColor(colorForWeight);
    }

    /**
     * All passes everything. OnlyGood passes Good and Best. OnlyVeryGoodVeryBad passes Worst and
     * Best. OnlyVeryGood passes Best only.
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
     * A null list means no favourites have arrived yet and counts as not a favourite. Entries are
     * matched by their task field against the task id.
     */
    private final boolean isFavorite(Task task) {
        boolean z;
        ArrayList<Favorite> arrayList = this.favorites;
        if (arrayList != null) {
            Iterator<Favorite> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Favorite favorite = it.next();
                    if (Intrinsics.areEqual(favorite.getTask(), task.getId())) {
                        z = true;
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
            if (z) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Same rule as isFavorite, except that Planner entries carry the task id in getId().
     */
    private final boolean isInPlanner(Task task) {
        Object obj;
        ArrayList<Planner> arrayList = this.plannerEntries;
        if (arrayList != null) {
            Iterator<Planner> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Planner next = it.next();
                    if (Intrinsics.areEqual(next.getId(), task.getId())) {
                        obj = next;
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            if (obj != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Spinner positions are matched against TaskFilter codes, so the entries of task_filters must
     * be in code order. A position with no matching code leaves taskFilter null.
     */
    private final void applyFilterIndex(int i) {
        TaskFilter taskFilter;
        TaskFilter[] values = TaskFilter.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                taskFilter = null;
                break;
            }
            taskFilter = values[i2];
            if (taskFilter.getCode() == i) {
                break;
            }
            i2++;
        }
        Intrinsics.checkNotNull(taskFilter);
        applyFilter(taskFilter);
        saveFilter(taskFilter);
        OccasionAdapter occasionAdapter = this.adapter;
        if (occasionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            occasionAdapter = null;
        }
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
     * Removal builds a fresh Favorite from the task id instead of reusing an entry from favorites.
     * Both paths then refresh the favourites widgets.
     */
    private final void updateFavorite(boolean isFavorite) {
        Task task = this.currentTask;
        WidgetUpdater widgetUpdater = null;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
            task = null;
        }
        String id2 = task.getId();
        Favorite favorite = new Favorite(id2);
        if (isFavorite) {
            getPlannerViewModel().deleteFavorite(favorite);
        } else {
            getPlannerViewModel().addFavorite(favorite);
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
     * isInPlanner is the state before the toggle. For removal, the stored Planner entry is looked
     * up by task id in plannerEntries. togglePlanner passes true only when isInPlanner has just
     * found such an entry in the same list, so this search is expected to succeed.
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
                        Planner planner2 = next;
                        Task task = this.currentTask;
                        if (task == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                            task = null;
                        }
                        if (Intrinsics.areEqual(task.getId(), planner2.getId())) {
                            planner = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            Intrinsics.checkNotNull(planner);
            getPlannerViewModel().deleteTask(planner);
        } else {
            Task task2 = this.currentTask;
            if (task2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentTask");
                task2 = null;
            }
            String id2 = task2.getId();
            getPlannerViewModel().addTask(new Planner(id2, ""));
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
     * Fills filteredOccasions in place because the adapter was built with this very list.
     * Occasions with a null weight pass only the All filter.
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
        MainScreenBinding mainScreenBinding = null;
        // titleText is shown (VISIBLE, 0) only when no occasion passes, and is GONE (8) otherwise.
        int i = this.filteredOccasions.isEmpty() ? 0 : 8;
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            mainScreenBinding = mainScreenBinding2;
        }
        mainScreenBinding.titleText.setVisibility(i);
    }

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
     * The locale is set on the incoming context's configuration before super.attachBaseContext, so
     * resources resolved through this activity use the locale from LocaleUtils.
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
     * Hands the occasion's day back as epoch milliseconds under clicked_day with RESULT_OK (-1),
     * then closes this screen.
     */
    @Override
    public void onOccasionClick(Occasion occasion) {
        Intrinsics.checkNotNullParameter(occasion, "occasion");
        Intent intent = new Intent();
        intent.putExtra("clicked_day", occasion.getDayInformation().getDay().getTime());
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding g = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        Intrinsics.checkNotNullExpressionValue(g, "setContentView(this, R.l…out.activity_task_detail)");
        MainScreenBinding mainScreenBinding = (MainScreenBinding) g;
        this.binding = mainScreenBinding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        View linearLayout = mainScreenBinding.scrollContent;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llTaskDetail");
        this.snackHelper = new SnackbarHelper(linearLayout, this);
        this.preferenceUtils = new AppSettings(this);
        this.shareUtils = new ShareIntentFactory(this);
        this.updater = new WidgetUpdater(this);
        setupMenu();
        // Must run before every step below that reads currentTask, viewType or day.
        readIntentExtras();
        setActionBarTitle();
        initBackButton();
        loadDetailsPreference();
        observeFavorites();
        observePlanner();
        setupClickListeners();
        // Runs before loadFilterSelection so that its setSelection meets the touch guard and the
        // restored filter is not saved back.
        setupFilterSpinner();
        bindTaskText();
        bindWeight();
        // loadOccasions, setupOccasionList and loadFilterSelection must stay in this order. The
        // adapter is bound to filteredOccasions, and the saved filter is then applied over the
        // freshly loaded occasions.
        loadOccasions();
        setupOccasionList();
        loadFilterSelection();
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
