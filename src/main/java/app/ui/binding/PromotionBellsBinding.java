/*
 * Abstract holder for a MaterialButton and a label TextView. The constructor forwards its first
 * three arguments to ViewDataBinding and stores the two views a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PromotionBellsBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView labelText;

    /**
     * The button comes before the label here, even though the label has the lower slot in the
     * implementation.
     */
    protected PromotionBellsBinding(Object component, View root, int localFieldCount, MaterialButton actionButton, TextView labelText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }
}
