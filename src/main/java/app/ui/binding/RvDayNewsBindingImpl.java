/*
 * Builds the binding for a row whose FrameLayout root wraps one included layout. mapBindings fills
 * a two-slot array: the root at 0 and the included child binding at 1. The private constructor
 * casts slot 1 into the base's dayNews field, and every state method forwards to that child.
 * Pending work is tracked in mDirtyFlags under synchronized(this): invalidateAll sets it and
 * requests a rebind, and executeBindings clears it and then runs the child's bindings. No
 * variables are bound, so setVariable accepts any id without storing it and onFieldChange reports
 * no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for rv_day_news; the root holds the day_news_6_5 include (slot 1).
 */
public class RvDayNewsBindingImpl extends RvDayNewsBinding {

    /**
     * Sized 2 to match the binding array: slot 0 is the root and slot 1 the include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout mBoundView0;

    private long mDirtyFlags;

    static {
        // The include sits inside the view at index 0, the root. Its binding is stored at index 1
        // and inflated from R.layout.day_news_6_5.
        sIncludes.setIncludes(0, new String[]{"day_news_6_5"}, new int[]{1}, new int[]{R.layout.day_news_6_5});
    }

    public RvDayNewsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private RvDayNewsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 1 here, while the other row bindings pass 0; bindings[1] is
        // cast straight to DayNews65Binding.
        super(component, root, 1, (DayNews65Binding) bindings[1]);
        this.mDirtyFlags = -1L;
        // Registers dayNews as contained in this binding before any rebind can run.
        setContainedBinding(this.dayNews);
        this.mBoundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Called last, once dayNews and mBoundView0 are set, because it also invalidates the
        // child.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared before the child runs, so a rebind requested during the child's pass
        // marks this binding dirty again.
        ViewDataBinding.executeBindingsOn(this.dayNews);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Even with this binding's own flags at 0, a pending child makes the whole row report
        // pending work.
        if (this.dayNews.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than the 0x1 of the other row bindings; only zero versus nonzero
            // is ever tested.
            this.mDirtyFlags = 2L;
        }
        this.dayNews.invalidateAll();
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
