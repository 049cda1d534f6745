/*
 * Abstract holder whose constructor takes icon, layout and label in that order and assigns each to
 * a public final field. RvTaskChooserTaskBindingImpl decides which mapped view goes into each.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Exposes the icon, the label and their RelativeLayout for one image-and-text row. The layout
 * field is the row's root.
 */
public abstract class RvTaskChooserTaskBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final RelativeLayout layout;

    public final TextView label;

    protected RvTaskChooserTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, RelativeLayout layout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.label = label;
    }
}
