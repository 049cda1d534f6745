/*
 * Builds the moon legend entry binding. mapBindings fills three slots: the root at 0,
 * legend_moon_image at 1 and legend_moon_text at 2. The constructor casts them into the base
 * fields and then triggers the first rebind. mDirtyFlags, under synchronized(this), is the only
 * state, set by invalidateAll and cleared by executeBindings. No variables are bound.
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
 * Binding for rv_month_legend_moon.
 */
public class RvMonthLegendMoonBindingImpl extends RvMonthLegendMoonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Set to -1 in the constructor and then to 1 by invalidateAll; only zero versus nonzero
     * matters.
     */
    private long mDirtyFlags;

    static {
        // Slot numbers must match the constructor's casts: the image is 1 and the text is 2.
        sViewsWithIds.put(R.id.legend_moon_image, 1);
        sViewsWithIds.put(R.id.legend_moon_text, 2);
    }

    public RvMonthLegendMoonBindingImpl(DataBindingComponent component, View root) {
        // Size 3 covers the root plus the two mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RvMonthLegendMoonBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The root is slot 0 but the second argument, so argument order differs from slot order.
        super(component, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag stores this binding there.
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
            // Replaces any earlier value and is followed by requestRebind outside the lock.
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
