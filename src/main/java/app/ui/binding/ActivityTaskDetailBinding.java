/*
 * Declares eighteen typed view fields for the task detail screen and a constructor that stores
 * them. ActivityTaskDetailBindingImpl builds the views with mapBindings and passes them here in a
 * fixed argument order. After that, callers read the fields directly. No variables or observable
 * data are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of activity_task_detail, so callers reach them without
 * repeated view lookups. Each field is final and is set once, in the constructor; the subclass
 * decides which view fills each one.
 */
public abstract class ActivityTaskDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The Impl fills this from the left_icon view; every field here takes the view whose id
     * matches its name, except scrollContent.
     */
    public final ImageView leftIcon;

    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final MaterialCardView leftCard;

    public final MaterialCardView middleCard;

    public final MaterialCardView rightCard;

    /**
     * Comes from the highest slot, 17.
     */
    public final TextView titleText;

    /**
     * The layout root; the Impl takes it from slot 0, which has no id entry.
     */
    public final NestedScrollView scrollContent;

    public final RecyclerView itemList;

    /**
     * Only the view is held; this class sets no adapter or selection on it or on itemList.
     */
    public final Spinner categorySpinner;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final TextView captionText;

    public final TextView statusText;

    /**
     * The subclass passes views by slot index, not by name. Arguments of the same type are not
     * checked against each other, so swapping two TextView arguments still compiles and runs but
     * puts the wrong view in the field.
     */
    protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, LinearLayout leftContainer,
            LinearLayout rightContainer, MaterialCardView leftCard, MaterialCardView middleCard,
            MaterialCardView rightCard, TextView titleText, NestedScrollView scrollContent,
            RecyclerView itemList, Spinner categorySpinner, TextView valueText, TextView labelText,
            TextView subtitleText, TextView footerText, TextView captionText, TextView statusText) {
        // localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0, in line with its
        // lack of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftCard = leftCard;
        this.middleCard = middleCard;
        this.rightCard = rightCard;
        this.titleText = titleText;
        this.scrollContent = scrollContent;
        this.itemList = itemList;
        this.categorySpinner = categorySpinner;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.statusText = statusText;
    }
}
