/*
 * Abstract holder for a search category row, exposing its icon, its label and the RelativeLayout
 * that contains them. All three are public final and assigned once, and
 * RvSearchCategoryBindingImpl supplies the views from its slot array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RvSearchCategoryBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    public final RelativeLayout rootLayout;

    /**
     * The root layout sits between the icon and the label in the argument list; the implementation
     * passes slot 0 there.
     */
    protected RvSearchCategoryBinding(Object component, View root, int localFieldCount, ImageView iconImage, RelativeLayout rootLayout, TextView labelText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
