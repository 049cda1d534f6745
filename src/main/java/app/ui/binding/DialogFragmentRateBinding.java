/*
 * Abstract holder for three MaterialButtons, each public and final and set once by the constructor
 * from DialogFragmentRateBindingImpl's mapped slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View holder for a row of three MaterialButtons.
 */
public abstract class DialogFragmentRateBinding extends ViewDataBinding {

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialButton firstButton;
    /**
     * All three parameters share a type, so they must be passed as first, second and third in this
     * order. A swap still compiles.
     */
    protected DialogFragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton_
        , MaterialButton secondButton_
        , MaterialButton thirdButton_
    ) {
        // The base constructor runs first; the buttons are then stored by parameter name, whatever
        // order the fields are declared in.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton_;
        this.secondButton = secondButton_;
        this.thirdButton = thirdButton_;
    }

}
