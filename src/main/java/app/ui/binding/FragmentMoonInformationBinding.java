/*
 * Abstract holder for the moon information screen: the included pro_info binding, two icons, two
 * containers, three texts and a divider. All are public and final, and
 * FragmentMoonInformationBindingImpl assigns them once in the constructor from its ten-slot array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Exposes the fragment_moon_information views. header is the binding of an included layout, not a
 * view, so its own views are reached through it, and the subclass binds it together with this one.
 */
public abstract class FragmentMoonInformationBinding extends androidx.databinding.ViewDataBinding {

    public final ProInfoBinding header;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout topContainer;

    public final LinearLayout bottomContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Typed as a plain View, so any view class fits the divider slot.
     */
    public final View divider;

    /**
     * The ImageViews, the LinearLayouts and the three TextViews each share a type, so parameter
     * order decides which view lands in which field; a swap still compiles.
     */
    protected FragmentMoonInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProInfoBinding header, ImageView leftIcon, ImageView rightIcon, LinearLayout topContainer,
            LinearLayout bottomContainer, TextView titleText, TextView subtitleText,
            TextView valueText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }
}
