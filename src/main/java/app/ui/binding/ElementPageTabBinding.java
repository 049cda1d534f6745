/*
 * Abstract holder for an element tab's icon and label, two public final views assigned once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ElementPageTabBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    /**
     * Icon first, then label; ElementPageTabBindingImpl fills them from slots 1 and 2.
     */
    protected ElementPageTabBinding(Object component, View root, int localFieldCount, ImageView iconImage, TextView labelText) {
        // The base constructor runs before either view is stored.
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
