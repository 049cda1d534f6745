/*
 * Abstract binding that holds a FlexboxLayout, two GridLayouts and a title TextView as public
 * final fields. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores the four views. The subclass supplies them from its mapped
 * slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a FlexboxLayout, two GridLayouts and a title; the two grids share a type, so their
 * order matters.
 */
public abstract class RvMonthLegendBinding extends ViewDataBinding {

    public final com.google.android.flexbox.FlexboxLayout flexLayout;
    public final android.widget.GridLayout gridLeft;
    public final android.widget.GridLayout gridRight;
    public final android.widget.TextView titleText;

    /**
     * Argument order is flexLayout, gridLeft, gridRight, titleText; the root view is not among the
     * fields.
     */
    protected RvMonthLegendBinding(Object component, View root, int localFieldCount, com.google.android.flexbox.FlexboxLayout flexLayout, android.widget.GridLayout gridLeft, android.widget.GridLayout gridRight, android.widget.TextView titleText) {
        super(component, root, localFieldCount);
        this.flexLayout = flexLayout;
        this.gridLeft = gridLeft;
        this.gridRight = gridRight;
        this.titleText = titleText;
    }
}
