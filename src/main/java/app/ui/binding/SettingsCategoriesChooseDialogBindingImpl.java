/*
 * Builds the dialog binding. mapBindings fills five slots from viewIdMap, and the private
 * constructor casts slots 1 to 4 into the base fields and keeps slot 0 as its own root. It then
 * claims the root's tag and requests a rebind. One long flag, read and written under the instance
 * lock, tracks whether a rebind is pending, and executeBindings only clears it because no
 * variables exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding with a private LinearLayout root at index 0, separate from the base's container at index
 * 2.
 */
public class SettingsCategoriesChooseDialogBindingImpl extends SettingsCategoriesChooseDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        viewIdMap.put(R.id.dialog_list, 1);
        viewIdMap.put(R.id.dialog_container, 2);
        viewIdMap.put(R.id.positive_button, 3);
        viewIdMap.put(R.id.negative_button, 4);
    }
    /**
     * Shares its name with the constructor parameter root. Inside the private constructor,
     * this.root is this field, while the plain root passed to setRootTag is the View parameter.
     */
    private final android.widget.LinearLayout root;

    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public SettingsCategoriesChooseDialogBindingImpl(DataBindingComponent component, View root) {
        // Size 5: the root at 0 and four mapped views at 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }
    private SettingsCategoriesChooseDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The positive button is index 3 and the negative button index 4; swapping them compiles,
        // since both are MaterialButton.
        super(component, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ListView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is 0, that is, after executeBindings and before any later
        // invalidateAll.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 0x1, then calls requestRebind() outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to react to.
        return false;
    }
}
