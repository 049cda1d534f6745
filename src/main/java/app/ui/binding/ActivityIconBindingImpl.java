/*
 * Builds the activity_icon binding from an inflated ScrollView root, including the nested pro_info
 * binding. mapBindings walks the root with sIncludes and sViewIds to fill nineteen slots. The
 * private constructor casts those slots into ActivityIconBinding's fields, registers proInfo,
 * clears tags and calls invalidateAll. mDirtyFlags, guarded by the instance lock, holds this
 * binding's pending state, and invalidateAll, executeBindings and hasPendingBindings each also
 * reach into proInfo.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.synnapps.carouselview.CarouselView;

/**
 * Adds the ScrollView root and the dirty flags to the fields of ActivityIconBinding.
 */
public class ActivityIconBindingImpl extends ActivityIconBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Nineteen slots in total. The pro_info layout is included inside slot 1 (the content
        // container), and its binding is placed in slot 2.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(1
            , new String[] {"pro_info"}
            , new int[] {2}
            , new int[] {R.layout.pro_info});
        sViewIds = new SparseIntArray();
        // Ids use slots 3 to 18, after the root (0), the container (1) and the include (2).
        sViewIds.put(R.id.main_spinner_three, 3);
        sViewIds.put(R.id.main_spinner_four, 4);
        sViewIds.put(R.id.main_spinner_one, 5);
        sViewIds.put(R.id.main_spinner_two, 6);
        sViewIds.put(R.id.main_label_three, 7);
        sViewIds.put(R.id.main_header_image, 8);
        sViewIds.put(R.id.main_expansion_panel, 9);
        sViewIds.put(R.id.main_slider_two, 10);
        sViewIds.put(R.id.main_label_two, 11);
        sViewIds.put(R.id.main_slider_three, 12);
        sViewIds.put(R.id.main_label_four, 13);
        sViewIds.put(R.id.main_slider_one, 14);
        sViewIds.put(R.id.main_label_one, 15);
        sViewIds.put(R.id.main_carousel, 16);
        sViewIds.put(R.id.main_secondary_button, 17);
        sViewIds.put(R.id.main_primary_button, 18);
    }
    // views
    @NonNull
    private final ScrollView mScrollRoot;
    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    public ActivityIconBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 here must match the size given to IncludedLayouts, so every slot from 0 to 18
        // exists.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewIds));
    }
    /**
     * Casts must follow sViewIds: elementSpinner gets slot 5 (main_spinner_one) and moonSpinner
     * gets slot 3 (main_spinner_three), so the spinners' order in the base differs from their slot
     * order.
     */
    private ActivityIconBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // One local field slot is passed for the included binding. setContainedBinding links that
        // binding so its changes reach this one.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[18]
            , (MaterialButton) bindings[17]
            , (CarouselView) bindings[16]
            , (ExpansionLayout) bindings[9]
            , (ProInfoBinding) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (Slider) bindings[14]
            , (Slider) bindings[10]
            , (Slider) bindings[12]
            , (Spinner) bindings[5]
            , (Spinner) bindings[6]
            , (Spinner) bindings[3]
            , (Spinner) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            );
        // initialize components
        setContainedBinding(this.proInfo);
        // Clears the content container's tag before the root's. Both views come from fixed slots,
        // 1 and 0.
        this.contentContainer.setTag(null);
        this.mScrollRoot = (ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll(); // initial rebind calls
    }

    /**
     * The lock covers only the reset. The proInfo pass below runs without holding it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work in the same pass, so both update together.
        ViewDataBinding.executeBindingsOn(proInfo);
    }
    /**
     * Reads this binding's flags under the lock first and returns early, so proInfo is queried
     * only when this binding is clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (proInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Sets the flags before invalidating proInfo, so hasPendingBindings already reports true while
     * proInfo is being invalidated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 1 (value 2), one bit above the single local field slot. The included
            // binding is invalidated too, before the rebind is scheduled.
            mDirtyFlags = 2L;
        }
        proInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for every id and keeps nothing. No view here depends on a variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every change, so no field change reported here schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
