/*
 * Concrete binding for a sort list row that extends ViewDataBinding directly, so view lookup, the
 * public label field and rebind state all live in one class. The public constructor maps two
 * slots, the root LinearLayout and the label by id. The private one stores both, clears the root's
 * tag, attaches the binding and calls invalidateAll. A long flag under the instance lock is then 1
 * until executeBindings clears it to 0, and hasPendingBindings reports that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for one settings_categories_sort_lv_item row: the category name.
 */
public class SettingsCategoriesSortLvItemBinding extends ViewDataBinding {

    public final TextView labelText;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mBoundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.sort_label, 1);
    }

    public SettingsCategoriesSortLvItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private SettingsCategoriesSortLvItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount is 0, so no observed fields are tracked and onFieldChange always returns
        // false.
        super(component, root, 0);
        this.labelText = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
