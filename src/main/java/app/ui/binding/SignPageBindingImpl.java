/*
 * Finds the layout's views once by id and fills SignPageBinding's fields with them; no data is
 * ever bound. The public constructor runs mapBindings with the root, the slot count and the id
 * table, and the private one casts each slot to its parameter's type. From then on one dirty flag,
 * guarded by the instance lock, says whether a rebind is owed: invalidateAll sets it and requests
 * the pass, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for the sign_page layout, rooted at a ScrollView that is kept privately in slot 0.
 */
public class SignPageBindingImpl extends SignPageBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Ten ids take slots 1 to 10. With the root in slot 0, the array size passed below must be
        // 11.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.report_container, 1);
        sViewIds.put(R.id.report_date, 2);
        sViewIds.put(R.id.report_category, 3);
        sViewIds.put(R.id.report_amount, 4);
        sViewIds.put(R.id.report_note, 5);
        sViewIds.put(R.id.report_status, 6);
        sViewIds.put(R.id.report_footer, 7);
        sViewIds.put(R.id.report_title, 8);
        sViewIds.put(R.id.report_owner, 9);
        sViewIds.put(R.id.report_summary, 10);
    }
    // views
    @NonNull
    private final ScrollView mScrollRoot;
    /**
     * -1 sets every bit, so a rebind is reported as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SignPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private SignPageBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, slot 9
        // (owner) goes second and slot 2 (date) third. A layout view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // initialize components
        this.mScrollRoot = (ScrollView) bindings[0];
        // The root's tag is emptied once mapping is done, so setRootTag can store this binding on
        // it.
        this.mScrollRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll(); // initial rebind calls
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is owed: -1 from construction or 1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, with the flag already set, so the pass it schedules
        // finds work pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so no change is ever reported.
        return false;
    }
}
