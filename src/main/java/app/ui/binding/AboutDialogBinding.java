/*
 * A base binding class that exposes the about dialog's button and text view as public fields for
 * callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the about_dialog layout: the version text and the button that closes it.
 */
public abstract class AboutDialogBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final TextView aboutText;

    protected AboutDialogBinding(Object component, View root, int localFieldCount, MaterialButton button, TextView aboutText) {
        // localFieldCount is the number of observed fields, and the implementation passes 0.
        super(component, root, localFieldCount);
        this.button = button;
        this.aboutText = aboutText;
    }
}
