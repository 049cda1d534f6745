/*
 * Builds the day category row binding. mapBindings fills three slots, with the RelativeLayout root
 * at 0, the label at 1 and the icon at 2. The private constructor passes icon and label to the
 * base and keeps the root. It then clears the root's tag, attaches itself and invalidates. One
 * synchronized flag records a pending rebind, which executeBindings clears without writing to any
 * view.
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

public class RvDayCategoryBindingImpl extends RvDayCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    private long mDirtyFlags;

    static {
        // The label takes slot 1 and the icon slot 2, the reverse of ElementPageTabBindingImpl.
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.row_icon, 2);
    }

    public RvDayCategoryBindingImpl(DataBindingComponent component, View root) {
        // Size 3 must exceed the largest slot in the map, which is 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RvDayCategoryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 goes first because RvDayCategoryBinding takes the icon before the label.
        super(component, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Replaced with 1 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        // The root RelativeLayout is held here, because RvDayCategoryBinding has no root field.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, so the marker used for mapping is not left on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind just marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True while the flag is nonzero, which includes right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any value with 1; requestRebind then runs without holding the lock.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this is always false.
        return false;
    }
}
