/*
 * Abstract holder for an occasion card row, with a container, the card, three texts and a divider.
 * Each is a public final field set once in the constructor, and RvTaskOccasionBindingImpl picks
 * which mapped view fills each parameter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Has the same field types as RvDayTaskBinding but is used for a separate layout.
 * RvTaskOccasionBindingImpl maps other ids into these fields, so one layout's binding will not fill
 * the other's fields.
 */
public abstract class RvTaskOccasionBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final MaterialCardView card;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView subtitleText;

    /**
     * Declared as View, so any view type found at the divider's slot passes the cast.
     */
    public final View divider;

    protected RvTaskOccasionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, MaterialCardView card, TextView titleText, TextView valueText,
            TextView subtitleText, View divider) {
        // Runs before the fields are assigned, so all six are null while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
