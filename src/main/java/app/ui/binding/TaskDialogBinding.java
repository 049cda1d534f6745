package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View holder for the task_dialog layout. It exposes the ScrollView as scrollRoot, alongside the
 * cards, images and text views.
 */
public abstract class TaskDialogBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final MaterialCardView topCard;

    public final ImageView rightImage;

    public final MaterialCardView middleCard;

    public final RelativeLayout cardContainer;

    public final MaterialCardView bottomCard;

    public final TextView priceView;

    public final MaterialCardView extraCard;

    public final TextView captionView;

    public final TextView titleView;

    public final ScrollView scrollRoot;

    public final TextView dateView;

    public final TextView subtitleView;
    /**
     * Parameters are grouped by type, not by field order: two ImageViews, four MaterialCardViews,
     * a RelativeLayout, a ScrollView, then five TextViews. Within each group a swap still
     * compiles, so subclasses must match this order exactly.
     */
    protected TaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage_
        , ImageView rightImage_
        , MaterialCardView topCard_
        , MaterialCardView middleCard_
        , MaterialCardView bottomCard_
        , MaterialCardView extraCard_
        , RelativeLayout cardContainer_
        , ScrollView scrollRoot_
        , TextView titleView_
        , TextView subtitleView_
        , TextView captionView_
        , TextView priceView_
        , TextView dateView_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage_;
        this.rightImage = rightImage_;
        this.topCard = topCard_;
        this.middleCard = middleCard_;
        this.bottomCard = bottomCard_;
        this.extraCard = extraCard_;
        this.cardContainer = cardContainer_;
        this.scrollRoot = scrollRoot_;
        this.titleView = titleView_;
        this.subtitleView = subtitleView_;
        this.captionView = captionView_;
        this.priceView = priceView_;
        this.dateView = dateView_;
    }

}
