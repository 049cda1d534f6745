/*
 * Base type for the chooser settings layout, giving callers typed references to its input field,
 * list, switch and helper text. A subclass looks up the views and supplies them through the
 * protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Has the same fields as ActivityChooserPlannerBinding under a separate type, so each layout keeps
 * its own binding class. Each field is set once, in the constructor.
 */
public abstract class ActivityChooserSettingsBinding extends androidx.databinding.ViewDataBinding {

    public final EditText inputField;

    public final RecyclerView itemList;

    public final SwitchMaterial toggleSwitch;

    public final TextView helperText;

    /**
     * Arguments go to ViewDataBinding first. The widget parameters are positional, so the subclass
     * must pass them in input, list, switch, helper order.
     */
    protected ActivityChooserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText inputField, RecyclerView itemList, SwitchMaterial toggleSwitch,
            TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.itemList = itemList;
        this.toggleSwitch = toggleSwitch;
        this.helperText = helperText;
    }
}
