/*
 * Builds the sign legend entry binding. mapBindings fills a three-slot array from the two ids in
 * sViewIds plus the root at slot 0. The private constructor casts the slots into signIcon,
 * legendLayout and legendText. mDirtyFlags, under synchronized(this), is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. setVariable accepts
 * any id without storing it, and onFieldChange reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for the legend sign layout. The root LinearLayout is slot 0 and is passed to the base as
 * rootLayout.
 */
public class RvMonthLegendSignBindingImpl extends RvMonthLegendSignBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indices cast in the constructor: the image is 1 and
        // the text is 2. The array size 3 covers slots 0 to 2.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.legend_sign_image, 1);
        sViewIds.put(R.id.legend_sign_text, 2);
    }
    /**
     * -1 is nonzero, so hasPendingBindings reports true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    public RvMonthLegendSignBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private RvMonthLegendSignBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Local field count is 0, and the arguments come from slots 1, 0, 2 to match the base's
        // icon, layout, text order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // initialize components
        this.legendLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Resets the flags to 1 and schedules the first rebind now that every field is assigned.
        invalidateAll(); // initial rebind calls
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view values are written.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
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
        // Called outside the lock, so only the flag write is serialized.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
