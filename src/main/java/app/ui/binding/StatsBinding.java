package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.ViewIds;

/**
 * Binding whose LinearLayout root at index 0 is also the base's container field.
 */
public class StatsBinding extends StatsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        // Indices do not follow field order; the constructor maps 5 to title, 1 to subtitle, 6 to
        // value, 7 to label, 4 to caption, 2 to note and 3 to footer.
        viewIdMap.put(ViewIds.stats_subtitle, 1);
        viewIdMap.put(ViewIds.stats_note, 2);
        viewIdMap.put(ViewIds.stats_footer, 3);
        viewIdMap.put(ViewIds.stats_caption, 4);
        viewIdMap.put(ViewIds.stats_title, 5);
        viewIdMap.put(ViewIds.stats_value, 6);
        viewIdMap.put(ViewIds.stats_label, 7);
    }

    private long dirtyFlags = -1;

    public StatsBinding(DataBindingComponent edef, View root) {
        // Size 8: the container at 0 plus seven TextViews at 1 to 7.
        this(edef, root, ViewDataBinding.mapBindings(edef, root, 8, includes, viewIdMap));
    }
    private StatsBinding(DataBindingComponent edef, View root, Object[] bindings) {
        super(edef, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The container is the root, so its tag is cleared before setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        r();
    }
    @Override
    protected void h() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean p() {
        synchronized(this) {
            // True while any bit is set, from the initial -1 or r()'s 0x1, until h() zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void r() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        x();
    }
}
