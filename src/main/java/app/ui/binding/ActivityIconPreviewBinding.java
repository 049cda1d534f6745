package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for the activity_icon_preview layout. All fields are final and are set once in the constructor.
 */
public abstract class ActivityIconPreviewBinding extends ViewDataBinding {

    public final ImageView mediaImage;

    public final LinearLayout footerActionsLayout;

    public final TextView footerLayout;

    public final LinearLayout footerIconsLayout;

    public final RelativeLayout assistiveLayout;

    public final ImageView overlayIcon;

    public final LinearLayout headerIconsLayout;

    public final TextView footerTitleView;

    public final TextView headerTitleView;

    public final ImageView leadingIcon;

    public final LinearLayout headerActionsLayout;

    public final LinearLayout footerTextLayout;

    public final ImageView closeIcon;

    public final TextView footerSubtitleView;
    /**
     * Parameter order differs from field order and groups by type: four ImageViews, then
     * LinearLayouts with one RelativeLayout among them, then four TextViews. Same-typed neighbours
     * can be swapped without a compile error, so subclasses must follow this order exactly.
     */
    protected ActivityIconPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mediaImage_
        , ImageView overlayIcon_
        , ImageView leadingIcon_
        , ImageView closeIcon_
        , LinearLayout headerActionsLayout_
        , LinearLayout headerIconsLayout_
        , RelativeLayout assistiveLayout_
        , LinearLayout footerActionsLayout_
        , LinearLayout footerIconsLayout_
        , LinearLayout footerTextLayout_
        , TextView headerTitleView_
        , TextView footerTitleView_
        , TextView footerSubtitleView_
        , TextView footerLayout_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaImage = mediaImage_;
        this.overlayIcon = overlayIcon_;
        this.leadingIcon = leadingIcon_;
        this.closeIcon = closeIcon_;
        this.headerActionsLayout = headerActionsLayout_;
        this.headerIconsLayout = headerIconsLayout_;
        this.assistiveLayout = assistiveLayout_;
        this.footerActionsLayout = footerActionsLayout_;
        this.footerIconsLayout = footerIconsLayout_;
        this.footerTextLayout = footerTextLayout_;
        this.headerTitleView = headerTitleView_;
        this.footerTitleView = footerTitleView_;
        this.footerSubtitleView = footerSubtitleView_;
        this.footerLayout = footerLayout_;
    }

}
