/*
 * Maps the tab layout's two views by id and hands them to SignPageTabBinding without binding data
 * to them. The public constructor finds them with mapBindings over a three-slot array, and the
 * private one casts slot 1 to ImageView and slot 2 to TextView. A single dirty flag, read and
 * written under the instance lock, records whether a rebind is owed: invalidateAll sets it and
 * requests the pass, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for an icon with a label under a RelativeLayout root, kept privately in slot 0.
 */
public class SignPageTabBindingImpl extends SignPageTabBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // The icon takes slot 1 and the text slot 2. The array size 3 passed below must cover slot
        // 2.
        sViewIds.put(R.id.icon_label_icon, 1);
        sViewIds.put(R.id.icon_label_text, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Starts at -1 so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SignPageTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private SignPageTabBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // A view under either id of the wrong type throws ClassCastException here; an id that is
        // not found leaves its slot, and so its field, null.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // initialize components
        this.mRoot = (RelativeLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then stores this
        // binding on the root.
        this.mRoot.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released, once the flag reads 1.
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
