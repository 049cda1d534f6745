/*
 * Builds the support screen binding by mapping activity_support into a 17-slot array and passing
 * each slot to ActivitySupportBinding. The two pro_feature_list includes are child bindings kept
 * in step with this one. invalidateAll resets all three, and hasPendingBindings asks all three.
 * executeBindings clears its own flags before running both children. No variables or observable
 * fields exist, so the only binding work happens in the children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for activity_support. The purchase section (slot 1) holds the two pro_feature_list
 * includes (slots 2 and 3).
 */
public class ActivitySupportBindingImpl extends ActivitySupportBinding {

    /**
     * 17 is the slot count and matches the size passed to mapBindings; slots 2 and 3 go to the
     * includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Registers two includes under slot 1 (purchaseLayout), whose bindings land in slots 2 and
        // 3 of the array.
        sIncludes.setIncludes(1, new String[]{"pro_feature_list", "pro_feature_list"}, new int[]{2, 3}, new int[]{R.layout.pro_feature_list, R.layout.pro_feature_list});
        sViewsWithIds.put(R.id.support_scroll, 4);
        sViewsWithIds.put(R.id.ll_support, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.subscribed_layout, 7);
        sViewsWithIds.put(R.id.support_plans, 8);
        sViewsWithIds.put(R.id.btn_purchase, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_renewal_date, 12);
        sViewsWithIds.put(R.id.tv_cancelled_info, 13);
        sViewsWithIds.put(R.id.tv_order_id, 14);
        sViewsWithIds.put(R.id.copy_order_id, 15);
        sViewsWithIds.put(R.id.btn_manage, 16);
    }

    public ActivitySupportBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivitySupportBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from field order: for example, purchaseLayout takes bindings[1],
        // recyclerView takes bindings[8] from support_plans, and image takes bindings[15] from
        // copy_order_id.
        super(component, root, 1, (SwipeRefreshLayout) bindings[0], (NestedScrollView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (RecyclerView) bindings[8], (MaterialButton) bindings[9], (ProFeatureListBinding) bindings[2], (ProFeatureListBinding) bindings[3], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (MaterialButton) bindings[16]);
        // Any nonzero value marks pending work; invalidateAll below overwrites it with 2 before
        // the constructor returns.
        this.mDirtyFlags = -1L;
        // Marks both include bindings as contained in this one; this only works after super has
        // assigned proFeatures1 and proFeatures2.
        setContainedBinding(this.proFeatures1);
        setContainedBinding(this.proFeatures2);
        this.swipeRefresh.setTag(null);
        this.purchaseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are zeroed before the children run, so an invalidateAll made during their
            // execution leaves new pending work instead of being wiped out.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.proFeatures1);
        ViewDataBinding.executeBindingsOn(this.proFeatures2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.proFeatures1.hasPendingBindings()) {
            return true;
        }
        if (this.proFeatures2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // pending too.
        this.proFeatures1.invalidateAll();
        this.proFeatures2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
