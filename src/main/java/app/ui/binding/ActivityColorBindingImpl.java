/*
 * Builds the activity_color binding from an inflated root, including the nested pro_info binding.
 * mapBindings walks the root using viewIdMap and the includes table and fills 27 slots. The
 * private constructor casts them into ActivityColorBinding's fields, links proInfo as a contained
 * binding, tags the root and calls invalidateAll. From then on, pending state is shared with
 * proInfo: invalidateAll and executeBindings also act on it, and hasPendingBindings counts its
 * pending work as this binding's own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding with a ScrollView root at index 0, the content LinearLayout at 1 and the included
 * pro_info binding at 2.
 */
public class ActivityColorBindingImpl extends ActivityColorBinding {

    /**
     * 27 must equal the array size given to mapBindings, so every index from 0 to 26 has a slot.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(27);
    /**
     * Maps view ids to slots 3 to 26. Slots 0 to 2 (root, content layout, pro_info) are not filled
     * through this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // the pro_info layout is included in the content layout at binding index 2
        includes.setIncludes(1, new String[]{"pro_info"}, new int[]{2}, new int[]{R.layout.pro_info});
        // binding index of each view id
        viewIdMap.put(R.id.divider_2, 3);
        viewIdMap.put(R.id.divider_3, 4);
        viewIdMap.put(R.id.divider_1, 5);
        viewIdMap.put(R.id.divider_4, 6);
        viewIdMap.put(R.id.value_text, 7);
        viewIdMap.put(R.id.icon, 8);
        viewIdMap.put(R.id.expansion_layout, 9);
        viewIdMap.put(R.id.extra_layout, 10);
        viewIdMap.put(R.id.subtitle_text, 11);
        viewIdMap.put(R.id.title_text, 12);
        viewIdMap.put(R.id.action_layout, 13);
        viewIdMap.put(R.id.note_text, 14);
        viewIdMap.put(R.id.footer_text, 15);
        viewIdMap.put(R.id.header_layout, 16);
        viewIdMap.put(R.id.caption_text, 17);
        viewIdMap.put(R.id.label_text, 18);
        viewIdMap.put(R.id.enable_switch, 19);
        viewIdMap.put(R.id.footer_layout, 20);
        viewIdMap.put(R.id.status_text, 21);
        viewIdMap.put(R.id.hint_text, 22);
        viewIdMap.put(R.id.notify_switch, 23);
        viewIdMap.put(R.id.recycler_view, 24);
        viewIdMap.put(R.id.secondary_button, 25);
        viewIdMap.put(R.id.primary_button, 26);
    }
    /**
     * The ScrollView root from slot 0. It has no public field in the base.
     */
    private final android.widget.ScrollView scrollView;

    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings.
     * The constructor's invalidateAll then replaces this value with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityColorBindingImpl(DataBindingComponent component, View root) {
        // 27 slots: the scroll view at 0, the content layout at 1, pro_info at 2 and mapped views
        // at 3 to 26.
        this(component, root, ViewDataBinding.mapBindings(component, root, 27, includes, viewIdMap));
    }
    /**
     * Each cast index must match viewIdMap: bindings[26] is primary_button and bindings[9] is
     * expansion_layout. The four dividers are passed from slots 5, 3, 4 and 6, which are divider_1
     * to divider_4 in viewIdMap.
     */
    private ActivityColorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Passes localFieldCount 1, a slot for the included pro_info binding.
        super(component, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.github.florent37.expansionpanel.ExpansionLayout) bindings[9]
            , (ProInfoBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Registers proInfo with this binding as its container before the tags are cleared and invalidateAll()
        // runs.
        setContainedBinding(this.proInfo);
        // The content layout's tag is cleared as well as the root's. Both views are held from the
        // fixed slots 1 and 0.
        this.contentLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Runs after both tags are cleared and stores this binding on root.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The lock covers only the flag reset. executeBindingsOn(proInfo) runs after the lock is
     * released.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // After clearing its own flags, this also runs any pending bindings on the included
        // proInfo.
        ViewDataBinding.executeBindingsOn(this.proInfo);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a true result from proInfo.hasPendingBindings() also makes this binding report
        // pending work.
        if (proInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidating here also invalidates proInfo, so a full refresh of this layout always includes
     * the nested one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, not the 0x1 the other bindings use.
            dirtyFlags = 0x2L;
        }
        // proInfo.invalidateAll() runs before requestRebind() and outside this binding's lock.
        proInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for any variable id and keeps nothing. No view reads a variable here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field change, so changes reported to this binding never schedule a
     * rebind by themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
