/*
 * Builds the binding for the three-icon legend entry. mapBindings fills five slots: the root at 0,
 * the three images at 1 to 3 and the text at 4. The private constructor casts these into the base
 * fields. State is one dirty flag under synchronized(this): invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it. setVariable and
 * onFieldChange bind nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for rv_month_legend_moon_other.
 */
public class RvMonthLegendMoonOtherBindingImpl extends RvMonthLegendMoonOtherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Images 1 to 3 go to moonIcon1 to moonIcon3 in that order; the text takes slot 4.
        sViewsWithIds.put(R.id.legend_moon_image_1, 1);
        sViewsWithIds.put(R.id.legend_moon_image_2, 2);
        sViewsWithIds.put(R.id.legend_moon_image_3, 3);
        sViewsWithIds.put(R.id.legend_moon_other_text, 4);
    }

    public RvMonthLegendMoonOtherBindingImpl(DataBindingComponent component, View root) {
        // Size 5 is the root plus the four mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private RvMonthLegendMoonOtherBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The root from slot 0 goes in fourth, as legendLayout, after the three icons.
        super(component, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[4]);
        // -1 marks the binding pending before invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.legendLayout.setTag(null);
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
            // Any nonzero value counts as pending, so setting 1 is enough until executeBindings
            // zeroes it.
            this.mDirtyFlags = 1L;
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
