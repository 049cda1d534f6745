/*
 * Holds direct references to a panel layout and its title and body text views, handing the root
 * view and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the pro_info layout, which ActivityIconBindingImpl includes and holds as proInfo.
 */
public abstract class ProInfoBinding extends ViewDataBinding {

    public final TextView bodyView;

    public final LinearLayout panelLayout;

    public final TextView titleView;
    /**
     * Views arrive as layout, title, body; callers must keep this order, since swapped arguments
     * would mislabel the fields.
     */
    protected ProInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout panelLayout_
        , TextView titleView_
        , TextView bodyView_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelLayout = panelLayout_;
        this.titleView = titleView_;
        this.bodyView = bodyView_;
    }

}
