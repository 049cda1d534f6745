/*
 * Builds RvTaskOccasionBinding from an inflated card. mapBindings walks the tree into six slots,
 * the root card at 0 and five views by id. The private constructor then casts them into the base
 * fields in parameter order, claims the root's tag and requests the first rebind. Binding state is
 * one long flag, changed and read only while holding the instance lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link RvTaskOccasionBinding}.
 */
public class RvTaskOccasionBindingImpl extends RvTaskOccasionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // divider and status_text are the same ids RvDayTaskBindingImpl maps, in the same slots, 1
        // and 5; the other ids differ. Slot 0 is the MaterialCardView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.alt_card_container, 2);
        sViewsWithIds.put(R.id.alt_title_text, 3);
        sViewsWithIds.put(R.id.alt_value_text, 4);
        sViewsWithIds.put(R.id.status_text, 5);
    }

    /**
     * Assigned once super returns, then replaced with 1 by invalidateAll at the end of
     * construction.
     */
    private long mDirtyFlags = -1L;

    public RvTaskOccasionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RvTaskOccasionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 0, 3, 4, 5 and 1 feed container, card, title, value, subtitle and divider in
        // that order. A view of the wrong type at any slot throws ClassCastException.
        super(bindingComponent, root, 0, 
            (LinearLayout) bindings[2],
            (MaterialCardView) bindings[0],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (View) bindings[1]);
        // Clears the root's tag before setRootTag stores this binding on it.
        this.card.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, this is true while the flag is 1 after construction and false once
            // executeBindings has set it to 0.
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
        // There are no variables to bind; only the pending state is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
