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

    public final TextView titleText;

    public final TextView valueText;

    public final TextView subtitleText;

    public final View divider;

    protected RvDayTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, MaterialCardView card, TextView titleText, TextView valueText,
            TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
