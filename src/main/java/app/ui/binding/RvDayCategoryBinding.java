/*
 * Abstract holder for a row's icon ImageView and label TextView. The constructor forwards its
 * first three arguments to ViewDataBinding and keeps both views in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RvDayCategoryBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    /**
     * Icon first, then label; the implementation passes slot 2 then slot 1 to keep this order.
     */
    protected RvDayCategoryBinding(Object component, View root, int localFieldCount, ImageView iconImage, TextView labelText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
