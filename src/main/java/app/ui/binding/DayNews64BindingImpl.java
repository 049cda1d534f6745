/*
 * Builds DayNews64Binding from a five-slot array that mapBindings fills using viewIdMap, then
 * casts each slot into the base constructor. Nothing is bound, so the dirty flag only marks
 * whether the first rebind has run. invalidateAll sets it and schedules the rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding whose MaterialCardView at index 0 is both the root and the card field.
 */
public class DayNews64BindingImpl extends DayNews64Binding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        // card_title takes slot 1 and becomes titleText.
        viewIdMap.put(R.id.card_title, 1);
        viewIdMap.put(R.id.third_button, 2);
        viewIdMap.put(R.id.second_button, 3);
        // Index 4 becomes firstButton; view ids resolve per layout, so reusing this id in another
        // layout does not clash.
        viewIdMap.put(R.id.card_action_button, 4);
    }

    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public DayNews64BindingImpl(DataBindingComponent component, View root) {
        // Size 5: the card at 0, the title at 1 and three buttons at 2 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }
    private DayNews64BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Buttons are passed in reverse index order: 4 first, then 3, then 2.
        super(component, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The card is the root, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.card.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before the first rebind is requested.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else happens here; no view is changed.
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero after construction and after invalidateAll, zero after executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 from construction with the single flag this binding uses.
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
        // No observed fields exist, so this always returns false.
        return false;
    }
}
