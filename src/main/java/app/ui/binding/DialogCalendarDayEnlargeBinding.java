/*
 * Abstract holder that exposes seven views of the day-enlarge dialog as public final fields, each
 * assigned once in the constructor. DialogCalendarDayEnlargeBindingImpl supplies them from its
 * mapped slot array, and the CoordinatorLayout root is also exposed, as coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the dialog_calendar_day_enlarge layout, rooted at a CoordinatorLayout.
 */
public abstract class DialogCalendarDayEnlargeBinding extends ViewDataBinding {

    public final LinearLayout titleContainer;

    public final TextView titleView;

    public final TextView actionView;

    /**
     * Holds slot 0, the layout's root view, so it is the same view the binding is rooted at.
     */
    public final CoordinatorLayout coordinator;

    public final TextView subtitleView;

    public final ImageView logoImage;

    public final ImageView backImage;
    /**
     * Two ImageViews and three TextViews share types, so subclasses must keep this order. A swap
     * compiles but binds the wrong view.
     */
    protected DialogCalendarDayEnlargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinator_
        , ImageView logoImage_
        , ImageView backImage_
        , LinearLayout titleContainer_
        , TextView titleView_
        , TextView subtitleView_
        , TextView actionView_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by parameter name, so their declaration order above has no effect on
        // which view each one receives.
        this.coordinator = coordinator_;
        this.logoImage = logoImage_;
        this.backImage = backImage_;
        this.titleContainer = titleContainer_;
        this.titleView = titleView_;
        this.subtitleView = subtitleView_;
        this.actionView = actionView_;
    }

}
