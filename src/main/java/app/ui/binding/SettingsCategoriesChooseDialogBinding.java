/*
 * Abstract holder for a choose dialog's views, the two buttons, the list and the container, as
 * public final fields. SettingsCategoriesChooseDialogBindingImpl maps these views and calls the
 * constructor in that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for positive and negative MaterialButtons, a ListView and a LinearLayout container; all
 * four are final and set once in the constructor.
 */
public abstract class SettingsCategoriesChooseDialogBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton positiveButton;
    public final com.google.android.material.button.MaterialButton negativeButton;
    public final android.widget.ListView list;
    public final android.widget.LinearLayout container;

    /**
     * Calls the ViewDataBinding constructor first, so none of the four fields is set while it
     * runs.
     */
    protected SettingsCategoriesChooseDialogBinding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton positiveButton, com.google.android.material.button.MaterialButton negativeButton, android.widget.ListView list, android.widget.LinearLayout container) {
        super(component, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.list = list;
        this.container = container;
    }
}
