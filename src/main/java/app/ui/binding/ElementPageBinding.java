/*
 * Abstract holder for an element page's RelativeLayout and its title and subtitle TextViews, set
 * once in the constructor from ElementPageBindingImpl's slot array. The ScrollView root is kept
 * separately in that class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ElementPageBinding extends ViewDataBinding {

    public final RelativeLayout relativeLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The fifth argument becomes titleView and the sixth subtitleView, so callers must pass them
     * in that order.
     */
    protected ElementPageBinding(Object component, View root, int localFieldCount, RelativeLayout relativeLayout, TextView titleView, TextView subtitleView) {
        // The base is built first; the fields are final, so they are fixed once this constructor
        // returns.
        super(component, root, localFieldCount);
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
