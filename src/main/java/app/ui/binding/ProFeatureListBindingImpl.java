/*
 * Builds the pro feature table binding. mapBindings fills four slots with the TableLayout root and
 * three id-mapped rows. The private constructor passes the rows to the base in first, second,
 * third order and keeps the root privately, then tags the root and invalidates. The single flag,
 * guarded by synchronized(this), is 1 while a rebind is due and 0 after executeBindings, which
 * sets no view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for a table of three rows under a TableLayout root, held privately in slot 0.
 */
public class ProFeatureListBindingImpl extends ProFeatureListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Slot numbers do not follow row order: the second row is 1, the first row is 2 and the
        // third row is 3.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.table_second_row, 1);
        sViewIds.put(R.id.table_first_row, 2);
        sViewIds.put(R.id.table_third_row, 3);
    }
    // views
    @NonNull
    private final TableLayout mTableRoot;
    /**
     * Overwritten with 1 by invalidateAll at the end of the constructor, so it holds 1 when
     * construction finishes.
     */
    private long mDirtyFlags = -1L;
    public ProFeatureListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slot 0 for the root plus the three row slots 1 to 3 from the map.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private ProFeatureListBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The first argument is therefore slot 2 and the second is slot 1. Keep these casts in
        // step with the map above.
        super(bindingComponent, root, 0
            , (TableRow) bindings[2]
            , (TableRow) bindings[1]
            , (TableRow) bindings[3]
            );
        // initialize components
        this.mTableRoot = (TableLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, before setRootTag attaches this
        // binding.
        this.mTableRoot.setTag(null);
        setRootTag(root);
        invalidateAll(); // initial rebind calls
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Trace: the flag is 1 here, the rebind runs executeBindings, and it is 0 afterwards.
            // A second invalidateAll before then leaves it at 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and keeps nothing, so no variable affects the rows.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }
}
