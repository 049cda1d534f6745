/*
 * Abstract holder for a check-box list item that gives callers the CheckBox and its label TextView
 * as public final fields. SettingsCategoriesChooseLvItemBindingImpl supplies both from its mapped
 * slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a CheckBox and its label TextView, both fixed at construction.
 */
public abstract class SettingsCategoriesChooseLvItemBinding extends ViewDataBinding {

    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView labelText;

    protected SettingsCategoriesChooseLvItemBinding(Object component, View root, int localFieldCount, android.widget.CheckBox checkBox, android.widget.TextView labelText) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }
}
