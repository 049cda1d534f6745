/*
 * Declares the typed view fields of the print settings screen, the nested ProInfoBinding for the
 * included banner, and two model references that a concrete subclass sets. The protected
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * fifteen views in one pass. The models are protected and non-final, and they are written only
 * through the abstract setters. The subclass therefore decides whether a model change triggers a
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.planner.print.PlannerPrinter;
import app.planner.print.PreferencesViewModel;

/**
 * Holds the activity_print views, a nested ProInfoBinding for the pro_info banner, and two model
 * references that are set only through the abstract setters.
 */
public abstract class ActivityPrintBinding extends ViewDataBinding {

    public final Button printButton;

    /**
     * A binding rather than a view; the subclass registers it as a contained binding so it rebinds
     * along with this one.
     */
    public final ProInfoBinding proInfo;

    public final Spinner favoriteFilterSpinner;

    public final Spinner printViewSpinner;

    public final Spinner categoryFilterSpinner;

    public final SwitchMaterial switchEmphasize;

    public final SwitchMaterial switchDescriptions;

    public final SwitchMaterial switchNotes;

    public final SwitchMaterial switchColors;

    public final TextView printEndDate;

    public final TextView printDateHint;

    public final TextView printStartDate;

    public final LinearLayout sectionLayout;

    public final LinearLayout optionsLayout;

    public final ProgressBar progressBar;

    /**
     * Null until setSettingsModel is called.
     */
    protected PlannerPrinter settingsModel;

    /**
     * Null until setPreferencesModel runs; the concrete binding then wires click handlers to it,
     * and a null model clears them.
     */
    protected PreferencesViewModel preferencesModel;

    /**
     * Arguments are stored by position, not by parameter name. After the pro_info binding come the
     * section and options layouts, the progress bar, three spinners, four switches and three
     * labels.
     */
    protected ActivityPrintBinding(Object component, View root, int localFieldCount, Button printButton, ProInfoBinding proInfo, LinearLayout sectionLayout, LinearLayout optionsLayout, ProgressBar progressBar, Spinner favoriteFilterSpinner, Spinner printViewSpinner, Spinner categoryFilterSpinner, SwitchMaterial switchEmphasize, SwitchMaterial switchDescriptions, SwitchMaterial switchNotes, SwitchMaterial switchColors, TextView printEndDate, TextView printDateHint, TextView printStartDate) {
        // Must run before the fields are assigned; the view fields are final and never change
        // afterwards.
        super(component, root, localFieldCount);
        this.printButton = printButton;
        this.proInfo = proInfo;
        this.sectionLayout = sectionLayout;
        this.optionsLayout = optionsLayout;
        this.progressBar = progressBar;
        this.favoriteFilterSpinner = favoriteFilterSpinner;
        this.printViewSpinner = printViewSpinner;
        this.categoryFilterSpinner = categoryFilterSpinner;
        this.switchEmphasize = switchEmphasize;
        this.switchDescriptions = switchDescriptions;
        this.switchNotes = switchNotes;
        this.switchColors = switchColors;
        this.printEndDate = printEndDate;
        this.printDateHint = printDateHint;
        this.printStartDate = printStartDate;
    }

    /**
     * settingsModel is typed PlannerPrinter; both setters are left to the concrete binding.
     */
    public abstract void setSettingsModel(PlannerPrinter plannerPrinter);

    /**
     * Implementations receive the model that supplies the start date, end date and print click
     * handlers.
     */
    public abstract void setPreferencesModel(PreferencesViewModel preferencesViewModel);
}
