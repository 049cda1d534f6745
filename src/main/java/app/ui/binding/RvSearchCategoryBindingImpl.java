/*
 * Builds the search-category row binding from a three-slot array. The public constructor has
 * mapBindings fill the slots by id, and the private one casts them into the base fields, tags the
 * root and calls invalidateAll. After that the single dirty flag stays at 1 until the scheduled
 * rebind reaches executeBindings, which clears it. hasPendingBindings reads that flag under the
 * same lock, and since nothing is bound, the variable and field callbacks return fixed answers.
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

public class RvSearchCategoryBindingImpl extends RvSearchCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Label is at slot 1 and icon at slot 2; slot 0 is the RelativeLayout root, passed to the
        // base as rootLayout.
        sViewsWithIds.put(R.id.row_label, 1);
        sViewsWithIds.put(R.id.row_icon, 2);
    }

    public RvSearchCategoryBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root at 0 and the two ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RvSearchCategoryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Icon, root, label: the base constructor's order, not slot order.
        super(component, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
        // Sets every bit, though invalidateAll overwrites the flag with 1 a few lines later.
        this.mDirtyFlags = -1L;
        // rootLayout is inherited from RvSearchCategoryBinding, so the tag is cleared on the slot 0 view.
        this.rootLayout.setTag(null);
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
            return false;
        }
    }

    /**
     * Sets the flag to 1 and requests a rebind outside the lock.
     */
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
        // Returns false because localFieldCount is 0, so no observed field is ever registered.
        return false;
    }
}
