/*
 * Builds the element tab binding from a three-slot array produced by mapBindings. Slots 1 and 2 go
 * to the base, slot 0 stays in rootLayout, and the root is tagged with this binding. mDirtyFlags,
 * accessed under this object's monitor, tracks pending work: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it to 0, and hasPendingBindings tests for nonzero.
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

public class ElementPageTabBindingImpl extends ElementPageTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    private long mDirtyFlags;

    static {
        // Icon is at slot 1 and label at slot 2; the RelativeLayout root at slot 0 is kept only in
        // rootLayout.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.icon_label, 2);
    }

    public ElementPageTabBindingImpl(DataBindingComponent component, View root) {
        // Three slots cover the root plus the two mapped ids, so adding an id also needs a larger
        // count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ElementPageTabBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots pass in order here because ElementPageTabBinding takes the icon first.
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set at first, so pending work is reported until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound to the icon or the label; only the flag is reset.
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so none can trigger a rebind.
        return false;
    }
}
