/*
 * Maps the moon information layout into ten slots, where slot 2 is the binding built for the
 * pro_info include inside the container at slot 1. The constructor passes slots to the base in its
 * parameter order and registers header as a contained binding. It then clears the tags on
 * topContainer and on the ScrollView root, tags the root and invalidates. invalidateAll,
 * executeBindings and hasPendingBindings each handle this binding's mDirtyFlags under its monitor
 * and then forward to header, so both layouts are invalidated, executed and checked together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link FragmentMoonInformationBinding}.
 */
public class FragmentMoonInformationBindingImpl extends FragmentMoonInformationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has one entry per slot, so its size of 10 matches the slot count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 1, topContainer, holds the pro_info include. Its binding goes in slot 2
        // and becomes header.
        sIncludes.setIncludes(1, new String[]{"pro_info"}, new int[]{2}, new int[]{R.layout.pro_info});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 follow the order of these ids, not the base's parameter order; the
        // constructor reorders them when calling super.
        sViewsWithIds.put(R.id.profile_right_icon, 3);
        sViewsWithIds.put(R.id.profile_subtitle_text, 4);
        sViewsWithIds.put(R.id.profile_divider, 5);
        sViewsWithIds.put(R.id.bottom_container, 6);
        sViewsWithIds.put(R.id.profile_value_text, 7);
        sViewsWithIds.put(R.id.profile_left_icon, 8);
        sViewsWithIds.put(R.id.profile_title_text, 9);
    }

    /**
     * Every bit starts set, so this binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds slot 0, the ScrollView root, which has no field in FragmentMoonInformationBinding.
     */
    private final ScrollView mBoundView0;

    public FragmentMoonInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMoonInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included binding.
        super(bindingComponent, root, 1, 
            (ProInfoBinding) bindings[2],
            (ImageView) bindings[8],
            (ImageView) bindings[3],
            (LinearLayout) bindings[1],
            (LinearLayout) bindings[6],
            (TextView) bindings[9],
            (TextView) bindings[4],
            (TextView) bindings[7],
            (View) bindings[5]);
        // Registers header as a child of this binding.
        setContainedBinding(this.header);
        // Slot 1 is not in the id map, so mapBindings finds it by its tag, which is cleared here
        // just as the root's is.
        this.topContainer.setTag(null);
        this.mBoundView0 = (ScrollView) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if either this binding or the included one has any.
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the included binding, so resetting this binding's work uses 0x2.
            // header is invalidated separately.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind, so the scheduled pass also finds the include dirty.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the included layout is brought up to
        // date in the same pass.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field change ever requests a rebind.
        return false;
    }
}
