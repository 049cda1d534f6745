/*
 * Holds direct references to the four widgets of one layout, so callers can reach them without
 * looking up views by id. A subclass resolves the views and passes them to the constructor, and
 * after that each reference stays final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Exposes an input field, a list, a switch and a helper text. The root view is not among these
 * fields; the subclass keeps it privately.
 */
public abstract class ActivityChooserPlannerBinding extends androidx.databinding.ViewDataBinding {

    public final EditText inputField;

    public final RecyclerView itemList;

    public final SwitchMaterial toggleSwitch;

    public final TextView helperText;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding before storing
     * the widgets. No widget argument is checked for null here.
     */
    protected ActivityChooserPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText inputField, RecyclerView itemList, SwitchMaterial toggleSwitch,
            TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.itemList = itemList;
        this.toggleSwitch = toggleSwitch;
        this.helperText = helperText;
    }
}
