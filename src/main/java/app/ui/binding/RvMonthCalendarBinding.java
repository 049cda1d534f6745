/*
 * Abstract binding for a row with two icons, a label and an inner layout, stored as public final
 * fields. The constructor hands the component, root and local field count to ViewDataBinding and
 * then assigns the views. The subclass chooses which mapped slot fills each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Exposes the views of a row with two icons and a label. container is the row's root LinearLayout,
 * and layout is a RelativeLayout inside it.
 */
public abstract class RvMonthCalendarBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RelativeLayout layout;

    public final TextView label;

    /**
     * Argument order is container, leftIcon, rightIcon, layout, label. The two ImageViews share a
     * type, so swapping them still compiles.
     */
    protected RvMonthCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ImageView leftIcon, ImageView rightIcon,
            RelativeLayout layout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.layout = layout;
        this.label = label;
    }
}
