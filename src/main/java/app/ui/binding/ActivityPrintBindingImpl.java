/*
 * Concrete binding for activity_print: static tables map fourteen view ids and one included layout
 * into seventeen slots, and the constructors cast those slots into the fields of
 * ActivityPrintBinding. The only binding logic is click wiring. setPreferencesModel stores the
 * model, sets dirty bit 0x4 and requests a rebind, and executeBindings then points three listeners
 * at that model. invalidateAll also invalidates the nested pro_info binding, executeBindings
 * always runs it, and hasPendingBindings counts it, so the banner follows this binding's rebind
 * cycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.ixnora.of.couple.moony.BR;
import com.ixnora.of.couple.moony.R;

import app.planner.print.PlannerPrinter;
import app.planner.print.PreferencesViewModel;

/**
 * Binding for activity_print. The content LinearLayout (slot 1) holds the pro_info include
 * (slot 2). The layout's click handlers go to the preferences model: the start date to
 * onChooseStart, the end date to onChooseEnd and the action button to onPrint.
 */
public class ActivityPrintBindingImpl extends ActivityPrintBinding {

    /**
     * Seventeen entries match the slot count used by mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mBoundView0;

    private final LinearLayout mBoundView1;

    private long mDirtyFlags;

    static {
        // The pro_info layout is included under the view in slot 1, and its binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"pro_info"}, new int[]{2}, new int[]{R.layout.pro_info});
        sViewsWithIds.put(R.id.print_view_spinner, 3);
        sViewsWithIds.put(R.id.section_layout, 4);
        sViewsWithIds.put(R.id.print_start_date, 5);
        sViewsWithIds.put(R.id.print_end_date, 6);
        sViewsWithIds.put(R.id.print_date_hint, 7);
        sViewsWithIds.put(R.id.favorite_filter_spinner, 8);
        sViewsWithIds.put(R.id.category_filter_spinner, 9);
        sViewsWithIds.put(R.id.options_layout, 10);
        sViewsWithIds.put(R.id.switch_emphasize, 11);
        sViewsWithIds.put(R.id.switch_descriptions, 12);
        sViewsWithIds.put(R.id.switch_notes, 13);
        sViewsWithIds.put(R.id.switch_colors, 14);
        sViewsWithIds.put(R.id.print_progress, 15);
        sViewsWithIds.put(R.id.print_button, 16);
    }

    public ActivityPrintBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityPrintBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (Button) bindings[16], (ProInfoBinding) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (ProgressBar) bindings[15], (Spinner) bindings[8], (Spinner) bindings[3], (Spinner) bindings[9], (SwitchMaterial) bindings[11], (SwitchMaterial) bindings[12], (SwitchMaterial) bindings[13], (SwitchMaterial) bindings[14], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Registers proInfo as contained in this binding; this relies on super having already set
        // the field.
        setContainedBinding(this.proInfo);
        // The ScrollView root is slot 0 and the content LinearLayout is slot 1; neither has a
        // public field.
        this.mBoundView0 = (ScrollView) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (LinearLayout) bindings[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSettingsModel(PlannerPrinter plannerPrinter) {
        // Stores the reference only; no dirty bit is set and executeBindings never reads
        // settingsModel.
        this.settingsModel = plannerPrinter;
    }

    /**
     * Bit 0x4 marks the model changed, so the next executeBindings sets the click handlers anew.
     */
    @Override
    public void setPreferencesModel(PreferencesViewModel preferencesViewModel) {
        this.preferencesModel = preferencesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.preferencesModel);
        // notifyPropertyChanged reports the change to property listeners, and requestRebind
        // schedules executeBindings, which then sees bit 0x4.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.settingsModel == variableId) {
            setSettingsModel((PlannerPrinter) variable);
            return true;
        }
        if (BR.preferencesModel == variableId) {
            setPreferencesModel((PreferencesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // rest of the method sets bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PreferencesViewModel model = this.preferencesModel;
        // 0xC covers bits 0x4 and 0x8. After setPreferencesModel the flags are 0x4, and 0x4 & 0xC
        // is 4; after invalidateAll they are 0x8. A pass that finds neither bit leaves the
        // listeners untouched.
        if ((dirtyFlags & 0xCL) != 0) {
            // A null model passes null, removing any listener set for an earlier model.
            this.printStartDate.setOnClickListener(model == null ? null : model::onChooseStart);
            this.printEndDate.setOnClickListener(model == null ? null : model::onChooseEnd);
            this.printButton.setOnClickListener(model == null ? null : model::onPrint);
        }
        // Runs any pending bindings of the pro_info binding on every pass, whether or not this
        // binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.proInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one.
        if (this.proInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 stands for the whole binding; 0x1 is the included pro_info binding and 0x2/0x4 the
     * models.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        // Invalidates the nested binding too, so both rebind together.
        this.proInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
