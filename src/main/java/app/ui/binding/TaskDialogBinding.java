/*
 * Holds thirteen views of one dialog layout as public final fields: four cards, the image and text
 * of two of them, a header, a title, a subtitle, a description and the scroll view.
 * TaskDialogBindingImpl finds them by id and passes them up through the protected constructor.
 * That constructor forwards the component, root and field count to ViewDataBinding, then stores
 * each reference once. The fields are declared in yet another order, so reordering the
 * declarations changes nothing.
 */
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

    public final ImageView primaryCardImage;

    public final MaterialCardView bottomCard;

    public final ImageView secondaryCardImage;

    public final MaterialCardView primaryCard;

    public final RelativeLayout detailHeader;

    public final MaterialCardView secondaryCard;

    public final TextView detailTitle;

    public final MaterialCardView tertiaryCard;

    public final TextView secondaryCardText;

    public final TextView detailDescription;

    /**
     * TaskDialogBindingImpl fills this from slot 0, the layout's root, so it is the same view as
     * the root handed to ViewDataBinding.
     */
    public final ScrollView scrollRoot;

    public final TextView subtitleText;

    public final TextView primaryCardText;
    /**
     * Parameters are grouped by type, not by field order: two ImageViews, four MaterialCardViews,
     * a RelativeLayout, a ScrollView, then five TextViews. Within each group a swap still
     * compiles, so subclasses must match this order exactly.
     */
    protected TaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView primaryCardImage_
        , ImageView secondaryCardImage_
        , MaterialCardView bottomCard_
        , MaterialCardView primaryCard_
        , MaterialCardView secondaryCard_
        , MaterialCardView tertiaryCard_
        , RelativeLayout detailHeader_
        , ScrollView scrollRoot_
        , TextView detailDescription_
        , TextView primaryCardText_
        , TextView secondaryCardText_
        , TextView detailTitle_
        , TextView subtitleText_
    ) {
        // The Impl passes 0 as the field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryCardImage = primaryCardImage_;
        this.secondaryCardImage = secondaryCardImage_;
        this.bottomCard = bottomCard_;
        this.primaryCard = primaryCard_;
        this.secondaryCard = secondaryCard_;
        this.tertiaryCard = tertiaryCard_;
        this.detailHeader = detailHeader_;
        this.scrollRoot = scrollRoot_;
        this.detailDescription = detailDescription_;
        this.primaryCardText = primaryCardText_;
        this.secondaryCardText = secondaryCardText_;
        this.detailTitle = detailTitle_;
        this.subtitleText = subtitleText_;
    }

}
