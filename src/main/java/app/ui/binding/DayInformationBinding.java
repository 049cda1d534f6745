/*
 * Declares the sixteen typed view fields of the day information panel and the constructor that
 * stores them. DayInformationBindingImpl maps the views by id and passes them here by position;
 * callers then read the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Exposes the views of day_information: four icons, a header layout, five rows and six texts.
 * The root RelativeLayout is not a field here; the subclass holds it.
 */
public abstract class DayInformationBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The four icons come from differently named ids in the Impl: detail_left_icon,
     * detail_center_icon, first_icon and second_icon, in field order.
     */
    public final ImageView leftIcon;

    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final ImageView bottomIcon;

    /**
     * Filled from header_layout.
     */
    public final RelativeLayout headerLayout;

    /**
     * The five rows come from first_row through fifth_row, each field taking the id with its own
     * ordinal.
     */
    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    public final LinearLayout fourthRow;

    public final LinearLayout fifthRow;

    /**
     * The six texts take the detail_ ids with the matching suffix, for example titleText from
     * detail_title_text.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView captionText;

    public final TextView footerText;

    /**
     * The subclass passes views by slot index, not by name, so the position of each argument must
     * line up with the cast at the same position there. Two arguments of the same type can be
     * swapped without any error.
     */
    protected DayInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, ImageView bottomIcon,
            RelativeLayout headerLayout, LinearLayout firstRow, LinearLayout secondRow,
            LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow, TextView titleText,
            TextView subtitleText, TextView valueText, TextView labelText, TextView captionText,
            TextView footerText) {
        // localFieldCount is forwarded to ViewDataBinding unchanged; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.headerLayout = headerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.footerText = footerText;
    }
}
