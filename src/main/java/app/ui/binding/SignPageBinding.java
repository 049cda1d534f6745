package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for the sign_page layout. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class SignPageBinding extends ViewDataBinding {

    public final TextView ownerView;

    public final TextView footerView;

    public final TextView summaryView;

    public final RelativeLayout root;

    public final TextView statusView;

    public final TextView dateView;

    public final TextView amountView;

    public final TextView noteView;

    public final TextView categoryView;

    public final TextView titleView;
    /**
     * Nine parameters share the TextView type, so a swapped argument still compiles and binds the
     * wrong view. Subclasses must pass them in exactly this order.
     */
    protected SignPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root_
        , TextView ownerView_
        , TextView dateView_
        , TextView statusView_
        , TextView amountView_
        , TextView noteView_
        , TextView categoryView_
        , TextView titleView_
        , TextView footerView_
        , TextView summaryView_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root_;
        this.ownerView = ownerView_;
        this.dateView = dateView_;
        this.statusView = statusView_;
        this.amountView = amountView_;
        this.noteView = noteView_;
        this.categoryView = categoryView_;
        this.titleView = titleView_;
        this.footerView = footerView_;
        this.summaryView = summaryView_;
    }

}
