/*
 * Builds a binding for a row holding a title and a value under a LinearLayout root. mapBindings
 * fills three slots by id, and the private constructor hands all three, root included, to the
 * ProInfoBinding constructor. It then clears the root's tag, attaches the binding and invalidates.
 * One flag guarded by synchronized(this) tracks whether a rebind is pending, and nothing is ever
 * written to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

public class ProInfoBindingImpl extends ProInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Title is slot 1 and value slot 2, matching the order of the TextView arguments in the
        // private constructor.
        sViewsWithIds.put(R.id.row_title, 1);
        sViewsWithIds.put(R.id.row_value, 2);
    }

    /**
     * Three slots: the root at 0, then the title and value views from the id table.
     */
    public ProInfoBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ProInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The root LinearLayout at slot 0 becomes panelLayout. Its tag is cleared next so the
        // layout tag used for mapping does not stay on the view.
        super(component, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        // Set after super returns; the invalidateAll below replaces -1 with 1.
        this.mDirtyFlags = -1L;
        this.panelLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No values are pushed into the views; only the dirty flag is cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The return happens inside the lock, so the flag is read and tested as one step
            // against writers.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1 under the lock; requestRebind is called after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id; no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change requests a rebind.
        return false;
    }
}
