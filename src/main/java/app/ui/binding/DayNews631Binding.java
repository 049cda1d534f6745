/*
 * Declares the two view fields of a card layout, a button and its MaterialCardView, which
 * DayNews631BindingImpl fills from its bindings array.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding the button and the card; the subclass passes both from its bindings array.
 */
public abstract class DayNews631Binding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Both views are stored as given, and localFieldCount passes to ViewDataBinding.
     */
    protected DayNews631Binding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton button, com.google.android.material.card.MaterialCardView cardView) {
        super(component, root, localFieldCount);
        this.button = button;
        this.cardView = cardView;
    }
}
