/*
 * Builds the promotion row binding from an inflated layout. mapBindings puts the LinearLayout root
 * in slot 0 and the label and button in the two mapped slots. The private constructor passes
 * button and label to the base and keeps the root in rowLayout. After tagging the root it
 * invalidates; the flag field, always touched inside synchronized(this), stays at 1 until
 * executeBindings resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.ixnora.of.couple.moony.R;

public class PromotionBellsBindingImpl extends PromotionBellsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Held only so its tag can be cleared; PromotionBellsBinding exposes just the button and
     * label.
     */
    private final LinearLayout rowLayout;

    private long mDirtyFlags;

    static {
        // Label is slot 1 and the button slot 2; slot 0 is the LinearLayout root, kept in
        // rowLayout.
        sViewsWithIds.put(R.id.button_label, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public PromotionBellsBindingImpl(DataBindingComponent component, View root) {
        // Three slots: root, label and button. A higher slot number in the map would need a larger
        // size here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PromotionBellsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The button goes first, matching PromotionBellsBinding's constructor rather than slot order.
        super(component, root, 0, (MaterialButton) bindings[2], (TextView) bindings[1]);
        // Set after super returns, and replaced by 1 in the invalidateAll call below.
        this.mDirtyFlags = -1L;
        this.rowLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, before setRootTag attaches the
        // binding.
        this.rowLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and queues the first rebind, so hasPendingBindings is true until
        // that rebind runs.
        invalidateAll();
    }

    /**
     * No view values are set; this only marks the binding clean.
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
            // Any earlier value, including -1, is replaced by 1, and the rebind is requested
            // outside the lock.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }
}
