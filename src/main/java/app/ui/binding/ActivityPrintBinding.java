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
 * Holds the activity_print views, a nested ProInfoBinding for the title row, and two model
 * references that are set only through the abstract setters.
 */
public abstract class ActivityPrintBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ProInfoBinding titleRow;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final Spinner thirdSpinner;

    public final SwitchMaterial firstSwitch;

    public final SwitchMaterial secondSwitch;

    public final SwitchMaterial thirdSwitch;

    public final SwitchMaterial fourthSwitch;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final LinearLayout sectionLayout;

    public final LinearLayout optionsLayout;

    public final ProgressBar progressBar;

    protected PlannerPrinter settingsModel;

    protected PreferencesViewModel preferencesModel;

    /**
     * Arguments are stored by position, not by parameter name. After the title row come the
     * section and options layouts, the progress bar, three spinners, four switches and three
     * labels. The parameter named progressBar is stored as fourthSwitch.
     */
    protected ActivityPrintBinding(Object component, View root, int flag, Button button, ProInfoBinding titleRowBinding, LinearLayout sectionLayout2, LinearLayout optionsLayout2, ProgressBar progressBar2, Spinner firstSpinner2, Spinner linearLayout, Spinner spinner, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, SwitchMaterial switchMaterial3, SwitchMaterial progressBar, TextView firstSpinner, TextView secondSpinner, TextView secondSwitch) {
        super(component, root, flag);
        this.actionButton = button;
        this.titleRow = titleRowBinding;
        this.sectionLayout = sectionLayout2;
        this.optionsLayout = optionsLayout2;
        this.progressBar = progressBar2;
        this.firstSpinner = firstSpinner2;
        this.secondSpinner = linearLayout;
        this.thirdSpinner = spinner;
        this.firstSwitch = switchMaterial;
        this.secondSwitch = switchMaterial2;
        this.thirdSwitch = switchMaterial3;
        this.fourthSwitch = progressBar;
        this.firstLabel = firstSpinner;
        this.secondLabel = secondSpinner;
        this.thirdLabel = secondSwitch;
    }

    /**
     * settingsModel is typed PlannerPrinter; both setters are left to the concrete binding.
     */
    public abstract void setSettingsModel(PlannerPrinter plannerPrinter);

    public abstract void setPreferencesModel(PreferencesViewModel preferencesViewModel);
}
