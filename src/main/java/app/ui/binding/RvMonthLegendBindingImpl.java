/*
 * Builds the legend binding from an inflated view. mapBindings fills a five-slot array: the
 * RelativeLayout root at 0, and grid_title, flex_layout, grid_left and grid_right at 1 to 4. The
 * private constructor casts slots 1 to 4 into the base fields and keeps the root in a private
 * field. dirtyFlags, under synchronized(this), is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. No variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding with a private RelativeLayout root at index 0 and four mapped views.
 */
public class RvMonthLegendBindingImpl extends RvMonthLegendBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        // Title gets slot 1 even though it is the last argument of the base constructor.
        viewIdMap.put(R.id.grid_title, 1);
        viewIdMap.put(R.id.flex_layout, 2);
        viewIdMap.put(R.id.grid_left, 3);
        viewIdMap.put(R.id.grid_right, 4);
    }
    /**
     * Held only here, since the base has no field for the root.
     */
    private final android.widget.RelativeLayout root;

    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public RvMonthLegendBindingImpl(DataBindingComponent component, View root) {
        // Size 5: the root at 0 and the title, flex layout and two grids at 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }
    private RvMonthLegendBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // gridLeft must be index 3 and gridRight index 4; both are GridLayout, so a swap still
        // compiles.
        super(component, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.GridLayout) bindings[3]
            , (android.widget.GridLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is always the root passed to mapBindings, so this cast requires the layout's root
        // to be a RelativeLayout.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags change; no view is updated.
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
            // Replaces all flags with bit 0x1, then calls requestRebind().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
