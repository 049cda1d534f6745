/*
 * Declares the fields of a card holding a title and three buttons. DayNews64BindingImpl sets them
 * once through the constructor, and callers then read them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for three MaterialButtons, the MaterialCardView and a title; the card is the root in the
 * subclass.
 */
public abstract class DayNews64Binding extends ViewDataBinding {

    /**
     * The Impl fills this from card_action_button, the highest slot.
     */
    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    /**
     * Filled from third_button; secondButton likewise comes from second_button.
     */
    public final com.google.android.material.button.MaterialButton thirdButton;
    public final com.google.android.material.card.MaterialCardView card;
    /**
     * Filled from card_title.
     */
    public final android.widget.TextView titleText;

    /**
     * All three buttons share a type, so passing them out of order compiles but fills the wrong
     * fields.
     */
    protected DayNews64Binding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton, com.google.android.material.button.MaterialButton thirdButton, com.google.android.material.card.MaterialCardView card, android.widget.TextView titleText) {
        // localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
        super(component, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.card = card;
        this.titleText = titleText;
    }
}
