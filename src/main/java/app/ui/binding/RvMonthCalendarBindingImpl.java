/*
 * Builds the icon-row binding from an inflated view. mapBindings places the root at slot 0 and the
 * four ids of sViewsWithIds at slots 1 to 4, and the private constructor casts those slots into
 * the base fields. mDirtyFlags, guarded by synchronized(this), is the only state: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 * setVariable and onFieldChange bind nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link RvMonthCalendarBinding}.
 */
public class RvMonthCalendarBindingImpl extends RvMonthCalendarBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the LinearLayout root, exposed as container. first_icon and second_icon are
        // the ids DayInformationBindingImpl also maps; here they fill leftIcon and rightIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_row_label, 1);
        sViewsWithIds.put(R.id.icon_row_layout, 2);
        sViewsWithIds.put(R.id.first_icon, 3);
        sViewsWithIds.put(R.id.second_icon, 4);
    }

    /**
     * -1 marks every bit dirty until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public RvMonthCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RvMonthCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots 0, 3, 4, 2, 1 in field order: the root, first_icon, second_icon,
        // icon_row_layout, icon_row_label.
        super(bindingComponent, root, 0, 
            (LinearLayout) bindings[0],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (RelativeLayout) bindings[2],
            (TextView) bindings[1]);
        // Clears the root's tag before setRootTag stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings sets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout binds no variables, so one flag covers all pending work.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; only the flag write is guarded.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated because no variables exist; clearing the flags is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }
}
