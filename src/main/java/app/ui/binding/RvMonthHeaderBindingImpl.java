/*
 * Builds the binding for a container with seven stat TextViews. mapBindings walks the inflated
 * tree and fills an eight-slot array from viewIdMap, with the root at slot 0. The private
 * constructor casts the slots into the base fields in a non-sequential order. The only state is
 * dirtyFlags, under synchronized(this): invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. No variables or observable fields exist, so setVariable and
 * onFieldChange have no effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding whose LinearLayout root at index 0 is also the base's container field.
 */
public class RvMonthHeaderBindingImpl extends RvMonthHeaderBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keyed by view id, giving the slot in the bindings array; slots 1 to 7 are used here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        // Indices do not follow field order; the constructor maps 5 to title, 1 to subtitle, 6 to
        // value, 7 to label, 4 to caption, 2 to note and 3 to footer.
        viewIdMap.put(R.id.stats_subtitle, 1);
        viewIdMap.put(R.id.stats_note, 2);
        viewIdMap.put(R.id.stats_footer, 3);
        viewIdMap.put(R.id.stats_caption, 4);
        viewIdMap.put(R.id.stats_title, 5);
        viewIdMap.put(R.id.stats_value, 6);
        viewIdMap.put(R.id.stats_label, 7);
    }

    /**
     * -1 is nonzero, so the binding counts as pending even before the constructor's invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;

    public RvMonthHeaderBindingImpl(DataBindingComponent component, View root) {
        // Size 8: the container at 0 plus seven TextViews at 1 to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewIdMap));
    }
    private RvMonthHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count is 0: nothing observable is tracked. A slot cast to the wrong view
        // type throws ClassCastException at runtime.
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The container is the root, so its tag is cleared before setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are set, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass because no view values are set.
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from the initial -1 or invalidateAll()'s 0x1, until executeBindings() zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; any earlier value, including -1, becomes 0x1.
            dirtyFlags = 0x1L;
        }
        // Called outside the lock, so only the flag write is serialized.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always reports no change.
        return false;
    }
}
