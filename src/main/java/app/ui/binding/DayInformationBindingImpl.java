/*
 * Builds DayInformationBinding by mapping the day_information views into a 17-slot array. It then
 * casts each slot into the base constructor and keeps the root itself in mBoundView0. The layout
 * has no variables, so the dirty flag only records whether the first empty rebind has run.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the binding's own lock.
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
 * An implementation of {@link DayInformationBinding}.
 */
public class DayInformationBindingImpl extends DayInformationBinding {

    /**
     * Null because there are no include entries, so mapBindings handles only the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 16 set the order of the bindings array. first_icon, in slot 5, fills
        // rightIcon, and second_icon, in slot 12, fills bottomIcon. RvMonthCalendarBindingImpl maps the
        // same two ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_title_text, 1);
        sViewsWithIds.put(R.id.detail_subtitle_text, 2);
        sViewsWithIds.put(R.id.fifth_row, 3);
        sViewsWithIds.put(R.id.third_row, 4);
        sViewsWithIds.put(R.id.first_icon, 5);
        sViewsWithIds.put(R.id.detail_caption_text, 6);
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.first_row, 8);
        sViewsWithIds.put(R.id.detail_left_icon, 9);
        sViewsWithIds.put(R.id.detail_value_text, 10);
        sViewsWithIds.put(R.id.fourth_row, 11);
        sViewsWithIds.put(R.id.second_icon, 12);
        sViewsWithIds.put(R.id.detail_footer_text, 13);
        sViewsWithIds.put(R.id.second_row, 14);
        sViewsWithIds.put(R.id.detail_center_icon, 15);
        sViewsWithIds.put(R.id.detail_label_text, 16);
    }

    /**
     * -1 sets every bit, so the binding reports pending work from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The RelativeLayout root has no field in DayInformationBinding, so it is kept here.
     */
    private final RelativeLayout mBoundView0;

    public DayInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the 16 ids above. An id mapped to slot 17 or higher would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DayInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the base fields, not slot numbers: leftIcon gets bindings[9]
        // (detail_left_icon), thirdRow gets bindings[4] (third_row) and footerText gets
        // bindings[13] (detail_footer_text).
        super(bindingComponent, root, 0, 
            (ImageView) bindings[9],
            (ImageView) bindings[15],
            (ImageView) bindings[5],
            (ImageView) bindings[12],
            (RelativeLayout) bindings[7],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[14],
            (LinearLayout) bindings[4],
            (LinearLayout) bindings[11],
            (LinearLayout) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[10],
            (TextView) bindings[16],
            (TextView) bindings[6],
            (TextView) bindings[13]);
        // Slot 0 is the root passed in; it has no id entry and is cast to RelativeLayout here.
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, whether -1 from construction or 0x1 from invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout binds no variables, so one flag covers all pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
