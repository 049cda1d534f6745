/*
 * Implements the about_dialog binding, which has no variables. Construction maps the layout's
 * views once, and the rebind cycle only clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for about_dialog; the ScrollView root is kept here.
 */
public class AboutDialogBindingImpl extends AboutDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots of the bindings array: about_text goes to slot 1 and about_button to
     * slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mBoundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.about_text, 1);
        sViewsWithIds.put(R.id.about_button, 2);
    }

    public AboutDialogBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the root and fills an array of three slots, one for each mapped view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private AboutDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (MaterialButton) bindings[2], (TextView) bindings[1]);
        // -1 marks everything dirty until the first executeBindings call.
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (ScrollView) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root, so
        // DataBindingUtil.getBinding can find it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so running the bindings only marks them as done.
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
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
