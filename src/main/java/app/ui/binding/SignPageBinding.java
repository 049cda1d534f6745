/*
 * Holds ten views of one inflated layout as public final fields, so callers reach each view
 * without a lookup. A subclass finds the views, casts them and passes them up through the
 * protected constructor. That constructor first hands the binding component, root and local field
 * count to ViewDataBinding, then stores each reference. Fields are declared in one order and
 * parameters arrive in another, so only the parameter list decides which argument lands in which
 * field.
 */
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

    public final TextView nutritionView;

    public final TextView organView;

    public final TextView gardenInfoView;

    public final RelativeLayout container;

    public final TextView bodyPartView;

    public final TextView nameView;

    public final TextView elementView;

    public final TextView gardenView;

    public final TextView categoryView;

    public final TextView dayQualityView;
    /**
     * Nine parameters share the TextView type, so a swapped argument still compiles and binds the
     * wrong view. Subclasses must pass them in exactly this order.
     */
    protected SignPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container_
        , TextView nutritionView_
        , TextView nameView_
        , TextView bodyPartView_
        , TextView elementView_
        , TextView gardenView_
        , TextView categoryView_
        , TextView dayQualityView_
        , TextView organView_
        , TextView gardenInfoView_
    ) {
        // SignPageBindingImpl passes 0 as the local field count here, and its onFieldChange always
        // returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container_;
        this.nutritionView = nutritionView_;
        this.nameView = nameView_;
        this.bodyPartView = bodyPartView_;
        this.elementView = elementView_;
        this.gardenView = gardenView_;
        this.categoryView = categoryView_;
        this.dayQualityView = dayQualityView_;
        this.organView = organView_;
        this.gardenInfoView = gardenInfoView_;
    }

}
