/*
 * Keeps the icon and label views of a tab as public final fields; SignPageTabBindingImpl maps them
 * by id and passes them up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignPageTabBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView labelView;
    /**
     * Icon before label. Both are set once here and stay fixed for the binding's lifetime.
     */
    protected SignPageTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView_
        , TextView labelView_
    ) {
        // ViewDataBinding gets the root and field count before either view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView_;
        this.labelView = labelView_;
    }

}
