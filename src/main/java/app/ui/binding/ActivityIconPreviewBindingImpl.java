/*
 * Builds the icon preview binding by mapping the inflated view tree into a fourteen-slot array and
 * passing the slots to ActivityIconPreviewBinding in that constructor's parameter order. The
 * static table sViewIds ties each view id to its slot. The public constructor asks
 * ViewDataBinding.mapBindings to fill the array, and the private one casts and forwards the
 * entries. With no variables or observed fields, the dirty flag is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for the activity_icon_preview layout. Its root, slot 0, is the view exposed as
 * footerIconsLayout, which is why that field's tag is cleared below.
 */
public class ActivityIconPreviewBindingImpl extends ActivityIconPreviewBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // Thirteen ids fill slots 1 to 13 in no particular field order. The size 14 passed below
        // covers them together with the root.
        sViewIds.put(R.id.profile_footer_actions, 1);
        sViewIds.put(R.id.profile_leading_icon, 2);
        sViewIds.put(R.id.profile_footer_subtitle, 3);
        sViewIds.put(R.id.profile_assistive, 4);
        sViewIds.put(R.id.profile_header_actions, 5);
        sViewIds.put(R.id.profile_media_image, 6);
        sViewIds.put(R.id.profile_header_title, 7);
        sViewIds.put(R.id.profile_footer_text, 8);
        sViewIds.put(R.id.profile_close_icon, 9);
        sViewIds.put(R.id.profile_footer, 10);
        sViewIds.put(R.id.profile_header_icons, 11);
        sViewIds.put(R.id.profile_overlay_icon, 12);
        sViewIds.put(R.id.profile_footer_title, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityIconPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewIds));
    }
    private ActivityIconPreviewBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor, so slots appear out of order. For example, the
        // media image (slot 6) is first and the root (slot 0) is ninth. A mismatched cast throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // initialize components
        this.footerIconsLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings. With no variables, it only clears the flag.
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
            // Any nonzero value, such as the 1 set by invalidateAll, means a rebind is still due.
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
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables there is nothing to store, so every id is accepted and the
        // value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told of zero local fields, so no field change ever triggers a rebind.
        return false;
    }
}
