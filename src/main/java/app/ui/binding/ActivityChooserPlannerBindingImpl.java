/*
 * Resolves the chooser layout's views from an inflated root and hands them to
 * ActivityChooserPlannerBinding. mapBindings walks the root once and fills a five-slot array using
 * the id table. The private constructor casts the slots into the base fields, tags the root and
 * schedules the first rebind. mDirtyFlags, guarded by the instance lock, is the only mutable
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link ActivityChooserPlannerBinding}.
 */
public class ActivityChooserPlannerBindingImpl extends ActivityChooserPlannerBinding {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The LinearLayout root sits in slot 0 and has no public field, so it is held in
        // mBoundView0. The four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helper_text, 1);
        sViewsWithIds.put(R.id.input_field, 2);
        sViewsWithIds.put(R.id.toggle_switch, 3);
        sViewsWithIds.put(R.id.search_item_list, 4);
    }

    /**
     * All bits are set at first, so the binding counts as pending even before invalidateAll
     * narrows the flags to one bit.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mBoundView0;

    public ActivityChooserPlannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above. A new id needs both a map entry and a
        // larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Casts follow sViewsWithIds: bindings[2] is input_field and bindings[4] is search_item_list.
     * The base takes the widgets in input, list, switch, helper order.
     */
    private ActivityChooserPlannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
            (EditText) bindings[2],
            (RecyclerView) bindings[4],
            (SwitchMaterial) bindings[3],
            (TextView) bindings[1]);
        this.mBoundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs with every field assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout binds no variables, so one flag covers all pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and stores nothing, so the value never reaches a view.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
