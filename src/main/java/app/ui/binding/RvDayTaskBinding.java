/*
 * Abstract card-row binding that keeps six views as public final fields. The constructor passes
 * the component, root and local field count to ViewDataBinding and then stores the views. Which
 * mapped slot fills each field is decided by the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Exposes the views of one information card. The divider is typed as a plain View, so any view
 * class in the layout can fill it. The card is the root in the subclass.
 */
public abstract class RvDayTaskBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final MaterialCardView card;

    public final TextView descriptionText;

    public final TextView headerText;

    public final TextView subtitleText;

    public final View divider;

    /**
     * Argument order is container, card, descriptionText, headerText, subtitleText, divider. Three
     * of these are TextView, so swapping two of them still compiles.
     */
    protected RvDayTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, MaterialCardView card, TextView descriptionText, TextView headerText,
            TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
