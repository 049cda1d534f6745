/*
 * Abstract binding for a legend entry with three icons, a root LinearLayout and a text view, all
 * public final fields. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores the views in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one rv_month_legend_moon_other entry: three phase icons and a label;
 * legendLayout is the root.
 */
public abstract class RvMonthLegendMoonOtherBinding extends ViewDataBinding {

    public final ImageView moonIcon1;

    public final ImageView moonIcon2;

    public final ImageView moonIcon3;

    public final LinearLayout legendLayout;

    public final TextView legendText;

    /**
     * The three ImageView parameters share a type, so swapping any two still compiles and only
     * shows as icons in the wrong place.
     */
    protected RvMonthLegendMoonOtherBinding(Object component, View root, int localFieldCount, ImageView moonIcon1, ImageView moonIcon2, ImageView moonIcon3, LinearLayout legendLayout, TextView legendText) {
        super(component, root, localFieldCount);
        this.moonIcon1 = moonIcon1;
        this.moonIcon2 = moonIcon2;
        this.moonIcon3 = moonIcon3;
        this.legendLayout = legendLayout;
        this.legendText = legendText;
    }
}
