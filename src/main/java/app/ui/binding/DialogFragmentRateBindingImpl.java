/*
 * Maps the rate dialog's inflated layout into four slots, gives the three buttons to the base and
 * keeps the LinearLayout root in buttonRow. The only changing state is mDirtyFlags, which is read
 * and written under this object's monitor. invalidateAll sets it to 1 and asks for a rebind,
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero. No variables
 * or observed fields exist, so rebinding never touches the buttons.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.ixnora.of.couple.moony.R;

public class DialogFragmentRateBindingImpl extends DialogFragmentRateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout buttonRow;

    /**
     * After construction, this is written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;

    static {
        // Slot numbers index the array from mapBindings; slot 0 is the layout root, so the count
        // passed below is one more than the highest slot.
        sViewsWithIds.put(R.id.left_button, 1);
        sViewsWithIds.put(R.id.center_button, 2);
        sViewsWithIds.put(R.id.right_button, 3);
    }

    public DialogFragmentRateBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogFragmentRateBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The buttons are passed in the base constructor's order, which is centre, left, right
        // rather than slot order.
        super(component, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (MaterialButton) bindings[3]);
        // Starts with all bits set; invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the LinearLayout root, which has no field in the base, so it is kept here.
        this.buttonRow = (LinearLayout) bindings[0];
        // The tag is emptied first so that setRootTag can attach this binding to the root.
        this.buttonRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound to the views; this only clears the dirty flag, so hasPendingBindings turns
     * false.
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
        // Called outside the lock, so scheduling the rebind never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change triggers a rebind.
        return false;
    }
}
