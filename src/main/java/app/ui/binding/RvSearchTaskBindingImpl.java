/*
 * Turns an inflated card with a header and a description into an RvSearchTaskBinding. mapBindings
 * fills three slots, the root card at 0 and the two texts by id, and the private constructor casts
 * them in order, takes over the root's tag and requests the first rebind. A long flag guarded by
 * the instance lock records whether a rebind is pending. executeBindings has nothing to set on the
 * views and only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for rv_search_task.
 */
public class RvSearchTaskBindingImpl extends RvSearchTaskBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_task_header, 1);
        sViewsWithIds.put(R.id.tv_task_description, 2);
    }

    public RvSearchTaskBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RvSearchTaskBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 0, 1 and 2 map straight onto card, header and description.
        super(component, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the flag is 0, and the lock is released before returning.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
