/*
 * Holds the views of a layout that has no binding variables. mapBindings walks the root view into
 * a four-slot array: slot 0 is the root layout and slots 1 to 3 are the list and the two buttons,
 * found by their ids. The constructor casts these slots into the public fields. The dirty flags
 * only record whether a rebind is pending, since executeBindings has no expressions to evaluate.
 */
package com.ixnora.of.couple.moony.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for settings_categories_sort_dialog: the category list and its two buttons.
 */
public class SettingsCategoriesSortDialogBinding extends ViewDataBinding {

    public final ListView lvSettingsCategoriesDialog;

    public final MaterialButton btnCategoriesDialogOk;

    public final MaterialButton btnCategoriesDialogCancel;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mBoundView0;

    private long mDirtyFlags;

    static {
        // The numbers are slots in the array that mapBindings returns, and they match the casts in
        // the constructor.
        sViewsWithIds.put(R.id.lv_settings_categories_dialog, 1);
        sViewsWithIds.put(R.id.btn_categories_dialog_ok, 2);
        sViewsWithIds.put(R.id.btn_categories_dialog_cancel, 3);
    }

    public SettingsCategoriesSortDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsCategoriesSortDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked.
        super(component, root, 0);
        this.lvSettingsCategoriesDialog = (ListView) bindings[1];
        this.btnCategoriesDialogOk = (MaterialButton) bindings[2];
        this.btnCategoriesDialogCancel = (MaterialButton) bindings[3];
        // invalidateAll overwrites this at once, setting it to 1 and requesting a rebind.
        this.mDirtyFlags = -1L;
        this.mBoundView0 = (LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings stays false until the next
            // invalidateAll.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
