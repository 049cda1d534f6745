/*
 * Builds ActivityTaskDetailBinding for a layout with eighteen views and nothing to bind. The
 * public constructor asks mapBindings for an 18-slot array using sViewsWithIds. The private one
 * then casts each slot into the base constructor, tags the root and requests a first rebind. From
 * then on the dirty flag only tracks whether that empty rebind has run: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link ActivityTaskDetailBinding}.
 */
public class ActivityTaskDetailBindingImpl extends ActivityTaskDetailBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and read afterwards only through mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so ids
        // start at 1, and the highest slot, 17, must stay below the count of 18 passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_container, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.caption_text, 3);
        sViewsWithIds.put(R.id.value_text, 4);
        sViewsWithIds.put(R.id.left_card, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.middle_card, 8);
        sViewsWithIds.put(R.id.center_icon, 9);
        sViewsWithIds.put(R.id.subtitle_text, 10);
        sViewsWithIds.put(R.id.right_card, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
        sViewsWithIds.put(R.id.footer_text, 13);
        sViewsWithIds.put(R.id.left_container, 14);
        sViewsWithIds.put(R.id.category_spinner, 15);
        sViewsWithIds.put(R.id.item_list, 16);
        sViewsWithIds.put(R.id.title_text, 17);
    }

    /**
     * All bits are set, so hasPendingBindings reports true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public ActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 18 slots are the root plus the seventeen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: bindings[17], mapped from title_text,
        // becomes titleText, and bindings[0], the root, becomes scrollContent. Adding a view needs
        // both a map entry and a cast at the matching argument position.
        super(bindingComponent, root, 0, 
            (ImageView) bindings[6],
            (ImageView) bindings[9],
            (ImageView) bindings[12],
            (LinearLayout) bindings[14],
            (LinearLayout) bindings[1],
            (MaterialCardView) bindings[5],
            (MaterialCardView) bindings[8],
            (MaterialCardView) bindings[11],
            (TextView) bindings[17],
            (NestedScrollView) bindings[0],
            (RecyclerView) bindings[16],
            (Spinner) bindings[15],
            (TextView) bindings[4],
            (TextView) bindings[7],
            (TextView) bindings[10],
            (TextView) bindings[13],
            (TextView) bindings[3],
            (TextView) bindings[2]);
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.scrollContent.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout binds no variables, so 0x1 is its only flag. requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Outside the lock, so scheduling the rebind does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions to bind, this only clears the pending flags.
        synchronized (this) {
            // hasPendingBindings returns false from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing can mark this binding dirty.
        return false;
    }
}
