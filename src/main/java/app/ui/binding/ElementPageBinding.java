package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ElementPageBinding extends ViewDataBinding {

    public final RelativeLayout relativeLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The fifth argument becomes titleView and the sixth subtitleView, so callers must pass them
     * in that order.
     */
    protected ElementPageBinding(Object component, View root, int flag, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        super(component, root, flag);
        this.relativeLayout = relativeLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
