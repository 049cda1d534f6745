/*
 * Abstract binding for one moon legend entry that stores an icon, the root LinearLayout and a text
 * view. Its constructor passes the component, root and local field count up, then assigns the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one rv_month_legend_moon entry; legendLayout is the root.
 */
public abstract class RvMonthLegendMoonBinding extends ViewDataBinding {

    public final ImageView moonIcon;

    public final LinearLayout legendLayout;

    public final TextView legendText;

    /**
     * Takes the icon first, then the layout, then the text; RvMonthLegendMoonBindingImpl supplies
     * them from slots 1, 0 and 2.
     */
    protected RvMonthLegendMoonBinding(Object component, View root, int localFieldCount, ImageView moonIcon, LinearLayout legendLayout, TextView legendText) {
        super(component, root, localFieldCount);
        this.moonIcon = moonIcon;
        this.legendLayout = legendLayout;
        this.legendText = legendText;
    }
}
