/*
 * Lets the user pick a date range, a view type, filters and display switches, then hands a print
 * request to a PlannerPrinter. onCreate inflates the layout, creates the settings, subscription
 * and printer objects, fills three spinners and sets a range from today to six days ahead.
 * onResume clears the progress state and shows or hides the upgrade prompt by subscription state.
 * The two date-picker callbacks write into the shared startDate and endDate fields and keep the
 * end from falling before the start. onPrint either sends a non-subscriber to the support screen
 * or reads every control, builds a PrintRequest and passes it to the printer's setOptions.
 */
package com.ixnora.of.couple.moony.ui.print;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.SubscriptionHandler;

import com.ixnora.of.couple.moony.ui.support.SupportActivity;

import app.ui.binding.ActivityPrintBinding;
import com.ixnora.of.couple.moony.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import print.FavoriteFilter;
import app.planner.print.PlannerPrinter;
import app.planner.print.PreferencesViewModel;
import print.PrintRequest;
import print.PrintType;

import app.moon2.AppSettings;
import app.moon2.LocaleUtils;
import app.moon2.TaskFilter;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;

/**
 * Acts both as the listener for all three spinners and as the PreferencesViewModel bound into the
 * layout, which is where the overridden onPrint, onChooseStart and onChooseEnd come from.
 */
public final class PrintActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, PreferencesViewModel {

    // View models are resolved on first access.
    private final Lazy dataViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DataViewModelInitializer(this, null, null, null));
    /**
     * LazyThreadSafetyMode.NONE does no locking, which holds while all reads happen on the main
     * thread; onCreate first reads both when building the printer.
     */
    private final Lazy favoritesViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavoritesViewModelInitializer(this, null, null, null));

    /**
     * Both dates start as the construction instant and are replaced by setDefaultDates in
     * onCreate; after that only the date-picker callbacks change them, and onPrint reads them.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();

    /**
     * Created in onCreate and bound to the layout as its settings model; onPrint uses it to expand
     * the range into days and to receive the request.
     */
    private PlannerPrinter controller;
    /**
     * Set in onCreate; every access checks for null and throws an uninitialized-property
     * exception, so any method here that runs before onCreate fails.
     */
    private ActivityPrintBinding binding;
    /**
     * Medium date style in Locale.getDefault() at construction time; it formats both date labels
     * and is not rebuilt when attachBaseContext applies the LocaleUtils locale to resources.
     */
    private DateFormat dateFormat;
    /**
     * Created in onCreate before setupSpinners, which reads the stored default filter from it.
     */
    private AppSettings preferenceUtils;
    /**
     * Queried on every onResume and every print tap rather than cached as a flag.
     */
    private SubscriptionHandler subscriptionHandler;

    public PrintActivity() {
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    }

    /**
     * Only the upgrade panel gets a click listener here; the call must follow the assignment of
     * binding in onCreate.
     */
    private void initClickListeners() {

        ActivityPrintBinding printBinding = binding;
        if (printBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding = null;
        }
        printBinding.proInfo.panelLayout.setOnClickListener(view -> onUpgradeClicked(this, view));
    }

    /**
     * Opens the support screen when the upgrade panel is tapped; onPrint takes the same route for
     * non-subscribers.
     */
    private static final void onUpgradeClicked(PrintActivity activity, View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startSupportActivity();
    }

    private final DataViewModel getDataViewModel() {

        return (DataViewModel) dataViewModel.getValue();
    }

    private final FavoritesViewModel getFavoritesViewModel() {

        return (FavoritesViewModel) favoritesViewModel.getValue();
    }


    /**
     * Subscribers get a print button without icon and a hidden upgrade panel; others get the
     * premium icon at the start of the button and a visible panel. Runs from onResume, so the
     * state is refreshed each time the activity returns to the foreground.
     */
    private final void refreshUpgradeButton() {

        SubscriptionHandler handler = subscriptionHandler;
        ActivityPrintBinding binding1 = null;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
            handler = null;
        }

        boolean isSubscribed = handler.isSubscribed();
        Drawable drawable = isSubscribed ? null : ContextCompat.getDrawable(this, R.drawable.premium_icon);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first; here the icon is a 60 by 60 pixel box.
            drawable.setBounds(0, 0, 60, 60);
        }

        ActivityPrintBinding printBinding = binding;
        if (printBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding = null;
        }

        printBinding.printButton.setCompoundDrawables(drawable, null, null, null);
        int visibility = isSubscribed ? View.GONE : View.VISIBLE;

        ActivityPrintBinding printBinding2 = binding;
        if (printBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding2 = null;
        }

        // The panel title is underlined on every call, whether or not the panel ends up visible.
        Paint paint = printBinding2.proInfo.titleView.getPaint();
        if (paint != null) {
            paint.setUnderlineText(true);
        }

        ActivityPrintBinding printBinding3 = binding;
        if (printBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding1 = printBinding3;
        }
        binding1.proInfo.panelLayout.setVisibility(visibility);
    }

    /**
     * Both calendars hold the current time of day, so the default end keeps roughly the same time
     * as the start.
     */
    private final void setDefaultDates() {

        Calendar origin = Calendar.getInstance();
        Calendar limit = Calendar.getInstance();
        // Adding 6 to day 10 gives day 16, and the date rolls
        // into the next month when needed.
        limit.add(Calendar.DAY_OF_MONTH, 6);
        Date date = origin.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "startDate.time");
        // This start also becomes the lower limit and the base of the four-month upper limit in
        // onChooseEnd.
        startDate = date;
        endDate = limit.getTime();

        ActivityPrintBinding binding = this.binding;
        ActivityPrintBinding printBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.printStartDate.setText(dateFormat.format(startDate));
        ActivityPrintBinding printBinding2 = this.binding;
        if (printBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            printBinding = printBinding2;
        }

        printBinding.printEndDate.setText(dateFormat.format(endDate));
    }

    /**
     * Fills the view, favorite and category spinners from string-array resources, registers this
     * activity as listener for all three, then applies the intent's preset and the stored default
     * filter.
     */
    private final void setupSpinners() {

        ArrayAdapter<CharSequence> viewAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.print_views,
                R.layout.spinner_item);
        viewAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        ActivityPrintBinding binding = this.binding;
        ActivityPrintBinding printBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.printViewSpinner.setAdapter(viewAdapter);
        ActivityPrintBinding printBinding2 = this.binding;
        if (printBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding2 = null;
        }

        // All three spinners share this one listener; onItemSelected reacts only to the view
        // spinner, while the other two are read later in onPrint.
        printBinding2.printViewSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> favoriteAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.favorite_filters,
                R.layout.spinner_item);
        favoriteAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        ActivityPrintBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        binding2.favoriteFilterSpinner.setAdapter(favoriteAdapter);
        ActivityPrintBinding printBinding3 = this.binding;
        if (printBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding3 = null;
        }

        printBinding3.favoriteFilterSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.category_filters,
                R.layout.spinner_item);
        categoryAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        ActivityPrintBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }

        binding3.categoryFilterSpinner.setAdapter(categoryAdapter);
        ActivityPrintBinding printBinding4 = this.binding;
        if (printBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding4 = null;
        }

        printBinding4.categoryFilterSpinner.setOnItemSelectedListener(this);
        String printView = getIntent().getStringExtra("print_view");
        boolean isEmpty = printView == null || printView.length() == 0;
        // A print_view extra equal to planner selects position 1, which onPrint maps to
        // PrintType.PLANNER; a missing, empty or other value leaves the first position, the day
        // view.
        if (!isEmpty && Intrinsics.areEqual(printView, "planner")) {
            ActivityPrintBinding printBinding5 = this.binding;
            if (printBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                printBinding5 = null;
            }

            printBinding5.printViewSpinner.setSelection(1);
        }

        AppSettings appSettings = this.preferenceUtils;
        if (appSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtils");
            appSettings = null;
        }

        // When a stored default filter other than All exists, the category spinner is disabled and
        // keeps its current position, which onPrint still maps to a TaskFilter.
        if (appSettings.getDefaultFilter() != TaskFilter.All) {
            ActivityPrintBinding printBinding6 = this.binding;
            if (printBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                printBinding = printBinding6;
            }
            printBinding.categoryFilterSpinner.setEnabled(false);
        }
    }

    /**
     * Callback for the end picker. Calendar.getInstance keeps the current time of day, and set
     * replaces only the year, zero-based month and day before the result is stored and shown.
     */
    private static final void onEndDateSet(PrintActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        Date date = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "calendar.time");

        activity.endDate = date;
        ActivityPrintBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.printEndDate.setText(activity.dateFormat.format(activity.endDate));
    }

    /**
     * Callback for the start picker; it stores and shows the new start, pushing the end forward
     * when needed but never pulling it back.
     */
    private static final void onStartDateSet(PrintActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        Date date = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "calendar.time");

        activity.startDate = date;
        // Example: end on day 16 and a new start on day 20 gives compareTo above zero, so the end
        // becomes day 20 and both labels show day 20. An equal instant leaves the end as is.
        if (activity.startDate.compareTo(activity.endDate) > 0) {
            // The end gets its own Date copy instead of sharing the start's object.
            activity.endDate = new Date(activity.startDate.getTime());

            ActivityPrintBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.printEndDate.setText(activity.dateFormat.format(activity.endDate));
        }

        ActivityPrintBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.printStartDate.setText(activity.dateFormat.format(activity.startDate));
    }

    /**
     * Position 0 shows the section layout and position 1 the options layout; any other position
     * hides both.
     */
    private final void updateSectionVisibility(int position) {

        int visibility = position == 0 ? View.VISIBLE : View.GONE;
        ActivityPrintBinding binding1 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sectionLayout.setVisibility(visibility);
        int optionsVisibility = position == 1 ? View.VISIBLE : View.GONE;
        ActivityPrintBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding1 = binding2;
        }

        binding1.optionsLayout.setVisibility(optionsVisibility);
    }

    private final void startSupportActivity() {

        Intent intent = new Intent(this, SupportActivity.class);
        startActivity(intent);
    }

    /**
     * While shown, the print button is disabled so a second tap cannot start another request;
     * onResume turns this off again.
     */
    private final void showProgress(boolean show) {

        ActivityPrintBinding binding1 = null;
        if (show) {
            ActivityPrintBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.printButton.setEnabled(false);
            binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding1;
            }
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            ActivityPrintBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            binding.printButton.setEnabled(true);
            binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding1;
            }

            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Enables the home-as-up arrow on whichever action bar exists; either getter may return null,
     * hence the checks. A tap on the arrow reaches onOptionsItemSelected.
     */
    private final void initBackButton() {

        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.setHomeButtonEnabled(true);
        }

        androidx.appcompat.app.ActionBar supportBar = getSupportActionBar();
        if (supportBar != null) {
            supportBar.setHomeButtonEnabled(true);
        }

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs before onCreate, so resources and layout inflation use the locale from LocaleUtils. The
     * locale is written into the base resources' configuration and a context built from that
     * configuration is attached.
     */
    @Override
    protected void attachBaseContext(Context base) {

        Intrinsics.checkNotNullParameter(base, "base");
        Resources resource = base.getResources();
        Locale locale = new LocaleUtils(null, null, 3, null).getLocale();
        resource.getConfiguration().setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(resource.getConfiguration()));
    }

    /**
     * Opens at the current end date. Both limits are taken in milliseconds from the start Date, so
     * they carry its time of day.
     */
    @Override
    public void onChooseEnd(View view) {

        Intrinsics.checkNotNullParameter(view, "view");
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        // The end may be at most four months after the start. A
        // start on day 10 of month 1 allows an end up to day 10 of month 5. The cap is applied
        // only here, so moving the start later does not check it again.
        startCalendar.add(Calendar.MONTH, 4);

        // The chosen date goes through onEndDateSet, which stores it and updates the end label.
        DatePickerDialog datePicker = new DatePickerDialog(this, (picker, year, month, day) -> onEndDateSet(this, picker, year, month, day), endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMinDate(startDate.getTime());
        datePicker.getDatePicker().setMaxDate(startCalendar.getTimeInMillis());
        datePicker.show();
    }

    /**
     * Opens at the current start date with today as the earliest day and no upper limit; a start
     * past the end is resolved in onStartDateSet.
     */
    @Override
    public void onChooseStart(View view) {

        Intrinsics.checkNotNullParameter(view, "view");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        DatePickerDialog datePicker = new DatePickerDialog(this, (picker, year, month, day) -> onStartDateSet(this, picker, year, month, day), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMinDate(new Date().getTime());
        datePicker.show();
    }

    /**
     * Order matters: binding must exist before the models are bound and the spinners filled,
     * preferenceUtils before setupSpinners, and the view models are first resolved when the
     * printer is built. Dates come last and overwrite the field defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_print);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.activity_print)");
        this.binding = (ActivityPrintBinding) binding;
        initBackButton();
        ActivityPrintBinding printBinding = null;

        preferenceUtils = new AppSettings(this);
        subscriptionHandler = new SubscriptionHandler(this);
        controller = new PlannerPrinter(this, getDataViewModel(), getFavoritesViewModel(), this);
        ActivityPrintBinding printBinding2 = this.binding;
        if (printBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            printBinding2 = null;
        }

        PlannerPrinter plannerPrinter = this.controller;
        if (plannerPrinter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            plannerPrinter = null;
        }

        // The layout gets the printer as settings model and this activity as preferences model.
        printBinding2.setSettingsModel(plannerPrinter);
        ActivityPrintBinding printBinding3 = this.binding;
        if (printBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            printBinding = printBinding3;
        }
        printBinding.setPreferencesModel(this);
        setupSpinners();
        initClickListeners();
        setDefaultDates();
    }

    /**
     * Android also calls this once after a spinner's adapter is set, so section visibility follows
     * the initial or preset view position without a user tap.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        ActivityPrintBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        if (Intrinsics.areEqual(parent, binding.printViewSpinner)) {
            updateSectionVisibility(position);
        }

    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Every menu item, not only home, triggers back navigation before deferring to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intrinsics.checkNotNullParameter(item, "item");
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-subscribers are sent to the support screen and no request is built.
     */
    @Override
    public void onPrint(View view) {

        Intrinsics.checkNotNullParameter(view, "view");
        SubscriptionHandler handler = subscriptionHandler;
        PlannerPrinter controllerRef = null;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionHandler");
            handler = null;
        }

        if (!handler.isSubscribed()) {
            startSupportActivity();
        } else {

            // Progress stays on until the next onResume clears it.
            this.showProgress(true);
            ActivityPrintBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // Position 0 means day view and any other position planner, matching the preset
            // applied in setupSpinners.
            PrintType type = binding.printViewSpinner.getSelectedItemPosition() == 0
                    ? PrintType.DAY_VIEW
                    : PrintType.PLANNER;

            ActivityPrintBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding1 = null;
            }

            // Position 0 keeps all items; any other position restricts printing to favorites.
            FavoriteFilter filter = binding1.favoriteFilterSpinner.getSelectedItemPosition() == 0
                    ? FavoriteFilter.ALL
                    : FavoriteFilter.ONLY_FAVORITES;
            ActivityPrintBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }

            int selection = binding2.categoryFilterSpinner.getSelectedItemPosition();
            TaskFilter selected = null;
            // The category spinner position is matched against each TaskFilter's code, and with no
            // match the filter falls back to All. Example: position 2 picks the filter whose
            // getCode returns 2.
            for (TaskFilter category : TaskFilter.values()) {
                if (category.getCode() == selection) {
                    selected = category;
                    break;
                }
            }

            if (selected == null) {
                selected = TaskFilter.All;
            }

            ActivityPrintBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }

            boolean colors = binding3.switchColors.isChecked();
            ActivityPrintBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }

            boolean emphasize = binding4.switchEmphasize.isChecked();
            ActivityPrintBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }

            boolean descriptions = binding5.switchDescriptions.isChecked();
            ActivityPrintBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }

            boolean notes = binding6.switchNotes.isChecked();
            PlannerPrinter plannerPrinter = this.controller;
            if (plannerPrinter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                plannerPrinter = null;
            }

            // The printer expands the start and end dates into the list of days carried by the
            // request.
            ArrayList days = plannerPrinter.getDaysBetween(this.startDate, this.endDate);
            PrintRequest options = new PrintRequest(
                    type,
                    filter,
                    selected,
                    colors,
                    emphasize,
                    days,
                    descriptions,
                    notes);

            PlannerPrinter controllerRef2 = this.controller;
            if (controllerRef2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
            } else {
                controllerRef = controllerRef2;
            }
            // Handing the finished request to setOptions is the last step; this method does not
            // clear the progress itself.
            controllerRef.setOptions(options);
        }
    }

    /**
     * Clears progress and refreshes the upgrade state before the superclass resume, each time the
     * activity returns, such as after the support screen closes.
     */
    @Override
    protected void onResume() {

        this.showProgress(false);
        this.refreshUpgradeButton();
        super.onResume();
    }
}
