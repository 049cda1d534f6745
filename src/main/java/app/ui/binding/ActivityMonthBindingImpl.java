/*
 * Concrete binding for activity_month: it maps the inflated tree into three slots, hands the pager
 * and tabs to ActivityMonthBinding and keeps the LinearLayout root privately. With no variables or
 * observed fields, the dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ixnora.of.couple.moony.R;

public class ActivityMonthBindingImpl extends ActivityMonthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Read only in the constructor, where the root's tag is cleared.
     */
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    static {
        // Tabs are at slot 1 and the pager at slot 2; the LinearLayout root takes slot 0 and is
        // kept in rootLayout.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public ActivityMonthBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the root at 0 plus the two ids listed above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMonthBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The pager (slot 2) is passed first to match ActivityMonthBinding's constructor.
        super(component, root, 0, (ViewPager) bindings[2], (TabLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared before setRootTag runs on the same view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only resets the dirty flag; nothing is written to the tabs or the pager.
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
                // A nonzero value, such as 1 after invalidateAll, means executeBindings has not
                // yet run.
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
        // Called after the lock is released, so scheduling happens without holding this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is dropped and true returned for any id, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
