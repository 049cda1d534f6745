/*
 * Fills RvTaskChooserCategoryBinding from a three-slot array built by mapBindings, and keeps the
 * root LinearLayout in its own private field because the base has no slot for it. Construction
 * casts the slots, clears the root's tag, stores this binding on the root and calls invalidateAll.
 * The lone dirty flag then stays nonzero until executeBindings clears it. Nothing is bound, so
 * setVariable and onFieldChange have no effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for rv_task_chooser_category.
 */
public class RvTaskChooserCategoryBindingImpl extends RvTaskChooserCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds slot 0, the root; in this class it is used only to clear its tag during construction.
     */
    private final LinearLayout mBoundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.chooser_category_image, 1);
        sViewsWithIds.put(R.id.chooser_category_text, 2);
    }

    public RvTaskChooserCategoryBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RvTaskChooserCategoryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (LinearLayout) bindings[0];
        // Done before setRootTag, so the root's mapping tag is gone by the time the binding is
        // attached.
        this.mBoundView0.setTag(null);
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
