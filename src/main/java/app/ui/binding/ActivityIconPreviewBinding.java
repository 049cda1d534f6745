/*
 * Exposes fourteen views of the icon preview layout as public final fields, so callers get typed
 * access without lookups. A concrete subclass finds the views in the inflated layout and passes
 * them to the protected constructor. That constructor forwards the component, root and local field
 * count to ViewDataBinding, then stores each view. The fields are assigned nowhere else, so they
 * hold the same view objects for the life of the binding, and no data is bound here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for the activity_icon_preview layout. All fields are final and are set once in the
 * constructor.
 */
public abstract class ActivityIconPreviewBinding extends ViewDataBinding {

    public final ImageView signIcon;

    public final LinearLayout footerActionsLayout;

    public final TextView moonPhaseView;

    public final LinearLayout footerIconsLayout;

    public final RelativeLayout assistiveLayout;

    public final ImageView elementIcon;

    public final LinearLayout headerIconsLayout;

    public final TextView elementNameView;

    public final TextView signNameView;

    public final ImageView gardenIcon;

    public final LinearLayout headerActionsLayout;

    public final LinearLayout footerTextLayout;

    public final ImageView moonIcon;

    public final TextView gardenNameView;
    /**
     * Parameter order differs from field order and groups by type: four ImageViews, then
     * LinearLayouts with one RelativeLayout among them, then four TextViews. Same-typed neighbours
     * can be swapped without a compile error, so subclasses must follow this order exactly.
     */
    protected ActivityIconPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView signIcon_
        , ImageView elementIcon_
        , ImageView gardenIcon_
        , ImageView moonIcon_
        , LinearLayout headerActionsLayout_
        , LinearLayout headerIconsLayout_
        , RelativeLayout assistiveLayout_
        , LinearLayout footerActionsLayout_
        , LinearLayout footerIconsLayout_
        , LinearLayout footerTextLayout_
        , TextView signNameView_
        , TextView elementNameView_
        , TextView gardenNameView_
        , TextView moonPhaseView_
    ) {
        // The base constructor must run before the fields are stored; _localFieldCount tells it
        // how many observable fields the subclass tracks, and ActivityIconPreviewBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.signIcon = signIcon_;
        this.elementIcon = elementIcon_;
        this.gardenIcon = gardenIcon_;
        this.moonIcon = moonIcon_;
        this.headerActionsLayout = headerActionsLayout_;
        this.headerIconsLayout = headerIconsLayout_;
        // assistiveLayout is the only RelativeLayout, so a wrong argument in this position fails
        // to compile instead of being silently swapped.
        this.assistiveLayout = assistiveLayout_;
        this.footerActionsLayout = footerActionsLayout_;
        this.footerIconsLayout = footerIconsLayout_;
        this.footerTextLayout = footerTextLayout_;
        this.signNameView = signNameView_;
        this.elementNameView = elementNameView_;
        this.gardenNameView = gardenNameView_;
        this.moonPhaseView = moonPhaseView_;
    }

}
