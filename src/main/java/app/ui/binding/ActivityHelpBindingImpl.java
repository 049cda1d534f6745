/*
 * Resolves the five FAQ answer TextViews of the activity_help layout from its ScrollView root and
 * passes them to ActivityHelpBinding. mapBindings fills six slots using sViewsWithIds. The private
 * constructor casts them, clears the root's tag, sets the root tag and schedules a rebind.
 * mDirtyFlags, held under the instance lock, tracks whether that rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;
import databinding.ActivityHelpBinding;

/**
 * Binding for activity_help; the ScrollView root is kept here.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mBoundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.faq_1_answer, 1);
        sViewsWithIds.put(R.id.faq_2_answer, 2);
        sViewsWithIds.put(R.id.faq_3_answer, 3);
        sViewsWithIds.put(R.id.faq_4_answer, 4);
        sViewsWithIds.put(R.id.faq_5_answer, 5);
    }

    public ActivityHelpBindingImpl(DataBindingComponent component, View root) {
        // Six slots: the ScrollView root plus the five answers.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityHelpBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Answers are passed in slot order 1 to 5, so the base's five TextView parameters receive
        // the faq_1 to faq_5 answers in turn. Swapping two of them would still compile.
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (ScrollView) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only resets the flags. Nothing in this binding writes to the answer views.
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
