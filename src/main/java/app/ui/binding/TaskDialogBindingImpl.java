/*
 * Locates the dialog's views once by id and fills TaskDialogBinding's fields, binding no data to
 * them. The public constructor runs mapBindings into a thirteen-slot array. The private one casts
 * the slots into the parent's type-grouped parameters, sets the dirty flag, clears the root's tag,
 * stores this binding on the root and requests the first rebind. Afterwards one flag under the
 * instance lock records whether a rebind is owed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import com.ixnora.of.couple.moony.R;

public class TaskDialogBindingImpl extends TaskDialogBinding {

    /**
     * Null: the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 from the constructor, 1 after invalidateAll, 0 after executeBindings; any nonzero value
     * counts as pending.
     */
    private long mDirtyFlags;

    static {
        // Twelve ids fill slots 1 to 12. Slot 0 is the ScrollView root, which is why mapBindings
        // is given 13.
        sViewsWithIds.put(R.id.detail_header, 1);
        sViewsWithIds.put(R.id.detail_title, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.detail_description, 4);
        sViewsWithIds.put(R.id.primary_card, 5);
        sViewsWithIds.put(R.id.primary_card_image, 6);
        sViewsWithIds.put(R.id.primary_card_text, 7);
        sViewsWithIds.put(R.id.secondary_card, 8);
        sViewsWithIds.put(R.id.secondary_card_image, 9);
        sViewsWithIds.put(R.id.secondary_card_text, 10);
        // Only the first two cards have their image and text views mapped; the last two are mapped
        // as cards alone.
        sViewsWithIds.put(R.id.tertiary_card, 11);
        sViewsWithIds.put(R.id.bottom_card, 12);
    }

    public TaskDialogBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private TaskDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, grouped by type rather than by slot:
        // images, cards, header, scroll root, then texts. Any change to the id table must be
        // mirrored here.
        super(component, root, 0, (ImageView) bindings[6], (ImageView) bindings[9], (MaterialCardView) bindings[12], (MaterialCardView) bindings[5], (MaterialCardView) bindings[8], (MaterialCardView) bindings[11], (RelativeLayout) bindings[1], (ScrollView) bindings[0], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3]);
        // All bits are set, so a rebind is already reported as pending before invalidateAll runs.
        this.mDirtyFlags = -1L;
        // scrollRoot is slot 0, the root; its tag is emptied before setRootTag stores this binding
        // there.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the flag only; none of the mapped views receive bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read inside the lock so a value written by invalidateAll on another thread is seen.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Outside the lock and after the flag is 1, so the scheduled pass has something to clear.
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
