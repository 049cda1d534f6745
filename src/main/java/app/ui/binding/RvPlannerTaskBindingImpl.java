/*
 * Creates the task-row binding. mapBindings walks the inflated tree into a seven-slot array using
 * the id table, and the private constructor casts each slot into RvPlannerTaskBinding's fields,
 * marks the root as owned by this binding and schedules a first rebind. The rebinding cycle is one
 * long flag guarded by the instance lock: invalidateAll sets it to 1, executeBindings clears it to
 * 0, and hasPendingBindings reads it. No variables or observed fields exist, so setVariable and
 * onFieldChange change nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

public class RvPlannerTaskBindingImpl extends RvPlannerTaskBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Six ids fill slots 1 to 6; the root LinearLayout at slot 0 becomes headerLayout.
        sViewsWithIds.put(R.id.item_divider, 1);
        sViewsWithIds.put(R.id.item_content, 2);
        sViewsWithIds.put(R.id.item_icon, 3);
        sViewsWithIds.put(R.id.item_value, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.item_name, 6);
    }

    public RvPlannerTaskBindingImpl(DataBindingComponent component, View root) {
        // The count 7 covers slots 0 to 6, the root plus the six ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private RvPlannerTaskBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows RvPlannerTaskBinding's constructor: icon 3, content 2, root 0, name 6, value
        // 4, subtitle 5 as extraText, divider 1.
        super(component, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        // headerLayout is the root here, so clearing its tag clears the mapping tag.
        this.headerLayout.setTag(null);
        setRootTag(root);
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
            // For example, right after construction the flag is 1, so this returns true. Once
            // executeBindings runs the flag is 0, and this returns false until the next
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The lock covers only the flag write; the rebind is requested after it is released.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
