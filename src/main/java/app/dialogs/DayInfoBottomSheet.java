/*
 * Shows one day's details in a bottom sheet: the title holds the weekday and date, the subtitle
 * the moon phase with an optional peak time, and an action line the sign, its direction and an
 * optional sign-switch time. onCreateView inflates the binding and builds the icon, settings and
 * subscription helpers, and onViewCreated then runs the bind steps, which read those fields and
 * throw if they are still unset. Tapping the coordinator view reports the day to the listener, and
 * each dismissal of a sheet that has one also reports to it. A sheet built without a day dismisses
 * itself before binding anything.
 */
package app.dialogs;

import app.billing.SubscriptionHandler;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.DialogCalendarDayEnlargeBinding;

import com.ixnora.of.couple.moony.R;

import com.ixnora.of.couple.moony.data.json.enums.DirectionEnum;
import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Sign;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.moon2.DateUtils;
import app.moon2.IconBinder;
import app.moon2.AppSettings;
import app.moon2.LocaleUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DayInfoBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set only in onCreateView; each bind step checks it and throws an uninitialized-property
     * exception while it is null.
     */
    private DialogCalendarDayEnlargeBinding binding;
    /**
     * Null only for the no-argument constructor, and onViewCreated uses that null to dismiss
     * instead of binding.
     */
    private final DayInformation dayInformation;

    private IconBinder iconBinder;
    private AppSettings settings;
    private SubscriptionHandler textUtils;

    /**
     * Null exactly when dayInformation is null, since both constructors set the two fields
     * together.
     */
    private final DatePickerListener sheetHandler;
    private final LocaleUtils localeSettings;

    public static final Companion Companion = new Companion(null);

    /**
     * Creates a bottom sheet showing the given day's information.
     * @param dayInformation The day information to display
     * @param sheetHandler The listener to notify when the sheet is dismissed or a date is selected
     */
    public DayInfoBottomSheet(DayInformation dayInformation, DatePickerListener sheetHandler) {
        super();
        Intrinsics.checkNotNullParameter(dayInformation, "dayInformation");
        Intrinsics.checkNotNullParameter(sheetHandler, "sheetHandler");
        this.dayInformation = dayInformation;
        this.sheetHandler = sheetHandler;
        this.localeSettings = new LocaleUtils(null, null, 3, null);
    }

    /**
     * The fragment manager recreates a shown sheet through this constructor, after a rotation or a
     * process restore. The day and the handler are gone then, so that sheet closes at once.
     */
    public DayInfoBottomSheet() {
        this.dayInformation = null;
        this.sheetHandler = null;
        this.localeSettings = new LocaleUtils(null, null, 3, null);
    }

    

    /**
     * Only called from onViewCreated after dayInformation passed its null check, so the captured
     * day is never null here.
     */
    private final void setupClickListener(DayInformation dayInformation) {
        DialogCalendarDayEnlargeBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            // This call always throws, so the null assignment below never runs; the same pattern
            // recurs in every bind step.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.coordinator.setOnClickListener((View v) -> onDayClicked(DayInfoBottomSheet.this, dayInformation, v));
    }

    /**
     * No null check on sheetHandler is needed, because this listener is only set on sheets built
     * with the two-argument constructor, which rejects a null handler.
     */
    private static final void onDayClicked(DayInfoBottomSheet sheet, DayInformation dayInformation, View it) {
        Intrinsics.checkNotNullParameter(sheet, "sheet");
        Intrinsics.checkNotNullParameter(dayInformation, "dayInformation");
        sheet.sheetHandler.onDateSelected(dayInformation.getDay());
    }

    private final void bindDate(Date day) {
        // Both formatters take the locale from localeSettings, so the weekday abbreviation and the
        // date follow the same locale.
        String dayName = new SimpleDateFormat("EEE", this.localeSettings.getLocale()).format(day);
        // The title becomes "<short weekday>, <medium date>".
        String date = DateFormat.getDateInstance(DateFormat.MEDIUM, this.localeSettings.getLocale()).format(day);
        DialogCalendarDayEnlargeBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogBinding = null;
        }
        dialogBinding.titleView.setText(dayName + ", " + date);
    }

    /**
     * The icon and the text both come from the integer phase; for phase 3 the text resource is
     * looked up by the name "phase_long_3", so every phase value needs a matching string resource.
     */
    private final void bindMoonPhase(DayInformation dayInformation) {
        int phase = dayInformation.getPhase();
        IconBinder iconBinder = this.iconBinder;
        DialogCalendarDayEnlargeBinding dialogBinding = null;
        if (iconBinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconBinder");
            iconBinder = null;
        }
        DialogCalendarDayEnlargeBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        ImageView logo = binding1.logoImage;
        Intrinsics.checkNotNullExpressionValue(logo, "binding.ivMonthMoon");

        // The trailing null, 4 and null fill the optional third argument with its default,
        // following the Kotlin default-argument bridge.
        IconBinder.setMoonPhaseIcon$default(iconBinder, logo, phase, null, 4, null);
        IconBinder iconBinder1 = this.iconBinder;
        if (iconBinder1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconBinder");
            iconBinder1 = null;
        }
        int stringId = iconBinder1.getStringId("phase_long_" + phase);
        AppSettings settings = this.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            settings = null;
        }
        // The time format depends on settings.is24HourMode().
        DateFormat timeFormat = DateUtils.timeFormat(settings.is24HourMode());
        String phaseText = requireContext().getString(stringId);
        Intrinsics.checkNotNullExpressionValue(phaseText, "requireContext().getString(stringId)");
        Date moonPeak = dayInformation.getMoonPeak();
        // Without a peak time the subtitle is the bare phase text; with one it becomes "<phase
        // text> (<time> <hour text>)".
        if (moonPeak != null) {
            phaseText = phaseText + " (" +
                    timeFormat.format(moonPeak) + " " + requireContext().getString(R.string.hour) + ")";
        }
        DialogCalendarDayEnlargeBinding binding2 = this.binding;
        // Unlike the earlier checks, this branch leaves dialogBinding null, but the throw means
        // the setText below is only reached with the binding assigned.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else dialogBinding = binding2;

        dialogBinding.subtitleView.setText(phaseText);
    }

    /**
     * Builds the action line from the sign's id, its direction and the optional switch time, using
     * the same 12 or 24 hour format as the moon phase line.
     */
    private final void bindSign(DayInformation dayInformation) {
        Sign sign = dayInformation.getSign();
        IconBinder iconBinder = this.iconBinder;
        DialogCalendarDayEnlargeBinding dialogBinding = null;

        if (iconBinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconBinder");
            iconBinder = null;
        }
        DialogCalendarDayEnlargeBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        ImageView signView = binding1.backImage;
        Intrinsics.checkNotNullExpressionValue(signView, "binding.ivMonthSign");

        // The sign's id serves twice: to pick the icon here and to look up the sign's name string
        // by that id below.
        IconBinder.setSignIcon$default(iconBinder, signView, sign.getId(), null, 4, null);
        Context context = requireContext();
        IconBinder iconBinder1 = this.iconBinder;
        if (iconBinder1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconBinder");
            iconBinder1 = null;
        }
        String signName = context.getString(iconBinder1
            .getStringId(sign.getId()));
        Intrinsics.checkNotNullExpressionValue(signName, "requireContext().getStri…getStringByName(sign.id))");
        String directionStr;

        // Any direction other than Ascending shows the descending text.
        if (sign.getDirection()== DirectionEnum.Ascending) {
            directionStr = requireContext().getString(R.string.ascending);
        } else  {
            directionStr = requireContext().getString(R.string.descending);
        }
        Intrinsics.checkNotNullExpressionValue(directionStr, "if (sign.direction == Di\u2026ing.descending)\n        }");
        AppSettings settings = this.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            settings = null;
        }
        DateFormat timeFormatter = DateUtils.timeFormat(settings.is24HourMode());
        String messageToShow;
        // With no switch time the line reads "<sign> (<direction>)"; with one it reads "<sign>
        // (<direction>, <df3 text> <time> <hour text>)".
        if (dayInformation.getSignSwitch() == null) {
            messageToShow = signName + " (" + directionStr + ")";
        } else {
            String timeForSwitch = timeFormatter.format(dayInformation.getSignSwitch());
            String moveStr = requireContext().getString(R.string.df3);
            Intrinsics.checkNotNullExpressionValue(moveStr, "requireContext().getString(R.string.df3)");
            String hourStr = requireContext().getString(R.string.hour);
            Intrinsics.checkNotNullExpressionValue(hourStr, "requireContext().getString(R.string.hour)");
            messageToShow = signName + " (" + directionStr + ", " + moveStr + " " +
                    timeForSwitch + " " + hourStr + ")";
        }
        DialogCalendarDayEnlargeBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else dialogBinding = binding2;

        dialogBinding.actionView.setText(messageToShow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding dataBinding = androidx.databinding.DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_calendar_day_enlarge,
                container,
                false
        );
        Intrinsics.checkNotNullExpressionValue(dataBinding, "inflate(\n            inf\u2026          false\n        )");

        // The layout's binding must be a DialogCalendarDayEnlargeBinding, or this cast throws
        // ClassCastException.
        this.binding = (DialogCalendarDayEnlargeBinding) dataBinding;
        // The helpers need an attached context, which requireContext only gives from this point of
        // the lifecycle, so they are built here rather than in the constructors.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.textUtils = new SubscriptionHandler(context);
        Context context1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        this.iconBinder = new IconBinder(context1);
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        this.settings = new AppSettings(context2);
        ViewDataBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The handler-less sheet recreated by the fragment manager reaches this too, since it
        // dismisses itself, so the null check keeps that path from throwing.
        if (this.sheetHandler != null) {
            this.sheetHandler.onDismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binding and click setup must not run without a day, and the sheet cannot be rebuilt with
        // its day, so it closes.
        if (this.dayInformation == null) {
            dismiss();
            return;
        }
        bindDate(this.dayInformation.getDay());
        bindMoonPhase(this.dayInformation);
        bindSign(this.dayInformation);
        setupClickListener(this.dayInformation);
    }

    /**
     * Holds no members; the public constructor only takes the marker and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
