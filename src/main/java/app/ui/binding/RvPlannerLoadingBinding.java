/*
 * Abstract holder for a loading row's two views, a LinearLayout and a ProgressBar, exposed as
 * public final fields. RvPlannerLoadingBindingImpl finds the views and passes them up, and all
 * rebinding state stays in that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class RvPlannerLoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final LinearLayout rowLayout;
    /**
     * Layout first, progress bar second. Both fields are final and are set only here.
     */
    protected RvPlannerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rowLayout_
        , ProgressBar progressBar_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout_;
        this.progressBar = progressBar_;
    }

}
