/*
 * Turns the element page's inflated view tree into a four-slot array through mapBindings, passes
 * slots 1 to 3 to the base and keeps the ScrollView root. Its only changing state is mDirtyFlags,
 * guarded by this object's monitor. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. Nothing is
 * bound to the views, since the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

public class ElementPageBindingImpl extends ElementPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView scrollView;

    /**
     * Nonzero means a rebind is outstanding: -1 at construction, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        // Slot 0 is the ScrollView root, held only in this class because ElementPageBinding has no
        // field for it.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.content_subtitle, 2);
        sViewsWithIds.put(R.id.content_title, 3);
    }

    public ElementPageBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ElementPageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Title is slot 3 and subtitle slot 2; they are swapped to match the base constructor's
        // title-then-subtitle order.
        super(component, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        // Removes the mapping tag from the root before setRootTag stores this binding there.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, to schedule the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Nonzero from construction until the first executeBindings.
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
            // Set under the lock; requestRebind is called after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
