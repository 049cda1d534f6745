/*
 * Builds the card-row binding from an inflated view. mapBindings walks the view tree and places
 * the root and the five ids in sViewsWithIds into a six-slot array, which the private constructor
 * casts into the base fields. The only state is mDirtyFlags, guarded by synchronized(this):
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it. setVariable accepts any id without storing it, and onFieldChange reports no change.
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
 * An implementation of {@link RvDayTaskBinding}.
 */
public class RvDayTaskBindingImpl extends RvDayTaskBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the MaterialCardView root, passed as the card field. The slot numbers here
        // must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.card_container, 2);
        sViewsWithIds.put(R.id.card_value_text, 3);
        sViewsWithIds.put(R.id.value_text, 4);
        sViewsWithIds.put(R.id.status_text, 5);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public RvDayTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RvDayTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each field comes from one slot: container is card_container (2), descriptionText is
        // value_text (4), headerText is card_value_text (3), subtitleText is status_text (5) and
        // divider is slot 1. Casting a slot to the wrong view type throws ClassCastException at
        // runtime.
        super(bindingComponent, root, 0, 
            (LinearLayout) bindings[2],
            (MaterialCardView) bindings[0],
            (TextView) bindings[4],
            (TextView) bindings[3],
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
            // Stays true from construction until the first executeBindings, because both -1 and
            // 0x1 are nonzero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so only the flag write is guarded.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to bind; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }
}
