/*
 * Concrete binding for activity_main: it maps the inflated tree into four slots, passes them to
 * ActivityMainBinding and keeps a dirty flag as its only state. The layout binds no variables, so
 * executeBindings only clears the flag that invalidateAll sets, and hasPendingBindings reports
 * whether that flag is still nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ixnora.of.couple.moony.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero while a rebind is due: -1 after construction until invalidateAll stores 1, then 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    static {
        // Ids fill slots 1 to 3; slot 0 is the ConstraintLayout root, hence four bindings below.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.bottom_frame, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
    }

    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the root and fills an array of four entries, slot 0 being the root and
        // slots 1 to 3 the ids listed above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 (bottom_frame) goes first because ActivityMainBinding's constructor takes the frame
        // layout before the root, the container and the navigation.
        super(component, root, 0, (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1], (BottomNavigationView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The root is reached through the inherited constraintLayout field, which
        // ActivityMainBinding set from slot 0.
        this.constraintLayout.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
            return false;
        }
    }

    /**
     * Marks the binding dirty, then schedules a rebind after releasing the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so the value is ignored and true is returned for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (local field count 0), so no change requires a
        // rebind.
        return false;
    }
}
