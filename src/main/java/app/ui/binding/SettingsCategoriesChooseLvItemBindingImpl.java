/*
 * Builds the list-item binding. mapBindings fills three slots, and the private constructor casts
 * slot 2 to the CheckBox and slot 1 to the label for the base. It keeps slot 0 as a private
 * RelativeLayout root, clears that view's tag, attaches the binding and requests a rebind. A
 * single long flag under the instance lock then records whether that rebind is still pending,
 * until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding with a private RelativeLayout root at index 0, a label at 1 and a check box at 2.
 */
public class SettingsCategoriesChooseLvItemBindingImpl extends SettingsCategoriesChooseLvItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        viewIdMap.put(R.id.check_label, 1);
        viewIdMap.put(R.id.check_box, 2);
    }
    /**
     * Shares its name with the constructor parameter, so this.root means the field and plain root
     * means the View argument.
     */
    private final android.widget.RelativeLayout root;

    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public SettingsCategoriesChooseLvItemBindingImpl(DataBindingComponent component, View root) {
        // Size 3: the root, the label and the check box.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIdMap));
    }
    private SettingsCategoriesChooseLvItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The check box is passed first although its index is 2.
        super(component, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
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
            // For example, the flag is 1 after construction, so a caller sees a pending binding
            // until the first executeBindings sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 0x1, then calls requestRebind().
            dirtyFlags = 0x1L;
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
