/*
 * Creates the dialog binding by mapping the inflated view tree into a seven-slot array and handing
 * slots 0 to 6 to the base in its parameter order. It then clears the root's tag, tags the root
 * with this binding and calls invalidateAll. The only state is mDirtyFlags, guarded by this
 * object's monitor. invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to
 * 0, and hasPendingBindings returns whether it is nonzero. With no variables or observed fields, a
 * rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for dialog_calendar_day_enlarge. The CoordinatorLayout root sits in slot 0 and becomes
 * the base's coordinator field.
 */
public class DialogCalendarDayEnlargeBindingImpl extends DialogCalendarDayEnlargeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 map the ids. The size 7 passed below covers the root plus these six.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header_logo, 1);
        sViewIds.put(R.id.header_title_container, 2);
        sViewIds.put(R.id.header_title, 3);
        sViewIds.put(R.id.header_subtitle, 4);
        sViewIds.put(R.id.header_action, 5);
        sViewIds.put(R.id.header_back, 6);
    }
    /**
     * Begins as -1 with all bits set, so the binding reports pending work from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public DialogCalendarDayEnlargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private DialogCalendarDayEnlargeBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The back image is slot 6 but the third argument, because arguments follow the base
        // constructor's order rather than slot order.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // initialize components
        this.coordinator.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, once every field has been set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock; requestRebind runs only after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }
}
