/*
 * Builds the day tab binding. The public constructor has mapBindings walk the inflated layout into
 * a four-slot array, and the private one casts those slots into the base's fields and tags the
 * root with this binding. The only changing state is mDirtyFlags, which is read and written under
 * this object's monitor. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. The layout has no variables or observed
 * fields, so a rebind changes no view.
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
 * Binds the day tab layout. It declares no variables, so a rebind only clears the dirty flag.
 */
public class DayPageTabBindingImpl extends DayPageTabBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so ids start at 1, and
        // the array size passed below (4) must exceed the highest slot (3).
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.day_tab_start_image, 2);
        sViewIds.put(R.id.day_tab_end_image, 3);
        sViewIds.put(R.id.day_tab_text, 1);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public DayPageTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private DayPageTabBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The base takes moon, sign and label in that order, so the slots are passed as 2, 3, 1;
        // the moonIcon field gets day_tab_start_image.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // initialize components
        this.mRoot = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped.
        this.mRoot.setTag(null);
        setRootTag(root);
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
            // 1 is the only flag bit. Any nonzero value means a rebind is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
