/*
 * Abstract binding for one sign legend entry that stores an icon, the root LinearLayout and a text
 * view. The constructor passes the component, root and local field count up, then assigns the
 * three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one rv_month_legend_sign entry; legendLayout is the root.
 * RvMonthLegendSignBindingImpl fills it.
 */
public abstract class RvMonthLegendSignBinding extends ViewDataBinding {

    public final ImageView signIcon;

    public final LinearLayout legendLayout;

    public final TextView legendText;

    /**
     * Argument order is icon, layout, text; the layout is the root view, which comes from slot 0.
     */
    protected RvMonthLegendSignBinding(Object component, View root, int localFieldCount, ImageView signIcon, LinearLayout legendLayout, TextView legendText) {
        super(component, root, localFieldCount);
        this.signIcon = signIcon;
        this.legendLayout = legendLayout;
        this.legendText = legendText;
    }
}
