/*
 * Connects an inflated chooser task row to RvTaskChooserTaskBinding. mapBindings fills a
 * three-slot array from the id table, and the private constructor casts the slots into icon,
 * layout and label, claims the root's tag and schedules a rebind. After that, invalidateAll,
 * executeBindings and hasPendingBindings share one long flag under the instance lock, which is the
 * binding's only mutable state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link RvTaskChooserTaskBinding}.
 */
public class RvTaskChooserTaskBindingImpl extends RvTaskChooserTaskBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the RelativeLayout root, which becomes the layout field. The icon and label
        // take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_icon, 1);
        sViewsWithIds.put(R.id.row_label, 2);
    }

    /**
     * This initializer runs after the superclass constructor returns and before the rest of this
     * constructor, so the flag is -1 until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RvTaskChooserTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RvTaskChooserTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
            (ImageView) bindings[1],
            (RelativeLayout) bindings[0],
            (TextView) bindings[2]);
        // Clears the root's tag before setRootTag stores this binding on it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, a flag of 1 right after construction gives true, and 0 after
            // executeBindings gives false.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
