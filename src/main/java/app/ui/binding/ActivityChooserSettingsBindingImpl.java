/*
 * Turns an inflated chooser settings root into an ActivityChooserSettingsBinding. mapBindings
 * fills five slots from viewIdMap, and the private constructor casts them into the base fields and
 * keeps the root. invalidateAll then schedules a rebind. dirtyFlags, guarded by the instance lock,
 * is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports true while any bit remains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binds a LinearLayout root holding a title, an input field, a switch and a recycler. Index 0 is
 * the root, so mapped views start at 1.
 */
public class ActivityChooserSettingsBindingImpl extends ActivityChooserSettingsBinding {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        viewIdMap.put(R.id.edit_list_title, 1);
        viewIdMap.put(R.id.edit_list_input, 2);
        viewIdMap.put(R.id.edit_list_switch, 3);
        viewIdMap.put(R.id.edit_list_recycler, 4);
    }
    private final android.widget.LinearLayout root;

    /**
     * Starts as -1 so every bit is set and hasPendingBindings() reports pending work before any executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public ActivityChooserSettingsBindingImpl(DataBindingComponent component, View root) {
        // Size 5 covers the root at index 0 plus the four mapped views at 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }
    private ActivityChooserSettingsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Casts must match the indices in viewIdMap; a mismatched index throws ClassCastException
        // here.
        super(component, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // bindings[0] is the LinearLayout root. Its tag is cleared so that setRootTag can attach
        // this binding to the root.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only clears the flags. Nothing in this binding writes to a view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 0x1 rather than OR-ing.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing, so the value has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every change, so no observed field ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
