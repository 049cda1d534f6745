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
    protected RvSearchCategoryBinding(Object component, View root, int flag, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(component, root, flag);
        this.iconImage = imageView;
        this.rootLayout = relativeLayout;
        this.labelText = textView;
    }
}
