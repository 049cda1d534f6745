/*
 * Creates a search binding from an inflated view tree. mapBindings collects the root and three
 * id-mapped views into a four-slot array, and the private constructor casts them into the base
 * fields and a private root. A single long flag, guarded by synchronized(this), tracks pending
 * work: invalidateAll sets it to 1 and asks for a rebind, executeBindings resets it to 0, and
 * hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding with a private RelativeLayout root at index 0 that the base has no field for.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        // An id missing from the inflated layout leaves its slot null. The matching base field
        // then ends up null instead of failing here.
        viewIdMap.put(R.id.fab_list_input, 1);
        viewIdMap.put(R.id.fab_list_recycler, 2);
        viewIdMap.put(R.id.fab_list_button, 3);
    }
    private final android.widget.RelativeLayout root;

    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public FragmentSearchBindingImpl(DataBindingComponent component, View root) {
        // Size 4: the root at 0 plus three mapped views at 1 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIdMap));
    }
    private FragmentSearchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The fab is index 3 and the recycler index 2, the reverse of the parameter order.
        super(component, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root is slot 0 whatever the map holds, because mapBindings places the root there.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Trace: the field starts at -1 and invalidateAll stores 1. The scheduled executeBindings
        // later stores 0, after which hasPendingBindings returns false.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use, so a concurrent reset is seen
            // consistently.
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
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id, so nothing here ever schedules a rebind.
        return false;
    }
}
