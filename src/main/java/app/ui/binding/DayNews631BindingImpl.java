/*
 * Builds DayNews631Binding from a two-slot array holding the card root and the card_action_button
 * view. Nothing is bound, so after construction the dirty flag only records whether the first
 * rebind has run. invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * The MaterialCardView is index 0 and is both the root and the cardView field, so no separate root
 * field is kept.
 */
public class DayNews631BindingImpl extends DayNews631Binding {

    /**
     * Null, so mapBindings looks only for the id below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        viewIdMap.put(R.id.card_action_button, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() stays true until executeBindings() zeroes it.
     */
    private long dirtyFlags = -1;

    public DayNews631BindingImpl(DataBindingComponent component, View root) {
        // Size 2 holds the card at index 0 and the button at index 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewIdMap));
    }
    private DayNews631BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[1] comes from card_action_button; bindings[0] is the root and fills cardView.
        super(component, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Because the card is the root, this clears the root's tag before setRootTag records this
        // binding on it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Leaves nothing pending; no view is updated.
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 0x1 before requestRebind() is called.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so none can mark this binding dirty.
        return false;
    }
}
