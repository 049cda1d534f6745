/*
 * Abstract binding for a single text row that stores a TextView and its LinearLayout container as
 * public final fields, set once by the constructor after the component, root and local field count
 * go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RvPlannerDayBinding extends ViewDataBinding {

    /**
     * Filled from slot 1, the text_row_text id, by the subclass.
     */
    public final TextView textView;

    public final LinearLayout rowContainer;
    /**
     * The text view comes first and the container second. Their types differ, so a swap fails to
     * compile.
     */
    protected RvPlannerDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView_
        , LinearLayout rowContainer_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView_;
        this.rowContainer = rowContainer_;
    }

}
