/*
 * Binds a card with a news text and a button without a separate abstract base. The public
 * constructor maps a three-slot array, and the private one reads the two fields and the root
 * straight from it. Nothing is bound, so the dirty flag only marks whether the first rebind has
 * run. invalidateAll sets it and requests the rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for the day_news_6_5 card: the news text and its button.
 */
public class DayNews65Binding extends ViewDataBinding {

    public final TextView newsText;

    public final MaterialButton newsButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The root, from slot 0, cast to MaterialCardView; it is not exposed publicly.
     */
    private final MaterialCardView mBoundView0;

    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.news_text, 1);
        sViewsWithIds.put(R.id.news_button, 2);
    }

    public DayNews65Binding(DataBindingComponent component, View root) {
        // Three slots: the root at 0, news_text at 1 and news_button at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private DayNews65Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.newsText = (TextView) bindings[1];
        this.newsButton = (MaterialButton) bindings[2];
        // Set after super returns; any nonzero value means pending, and invalidateAll below
        // replaces it with 1.
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (MaterialCardView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mBoundView0.setTag(null);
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
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
