/*
 * Abstract holder for the three views of a day tab. The fields are public and final, and
 * DayPageTabBindingImpl fills them once through the constructor from its mapped view array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one day_page_tab: the moon and sign icons and the day label.
 */
public abstract class DayPageTabBinding extends ViewDataBinding {

    public final ImageView moonIcon;

    public final ImageView signIcon;

    public final TextView dayLabel;

    /**
     * The two ImageView parameters come first and share a type, so swapping them still compiles
     * but puts each icon in the other's field.
     */
    protected DayPageTabBinding(Object component, View root, int localFieldCount, ImageView moonIcon, ImageView signIcon, TextView dayLabel) {
        super(component, root, localFieldCount);
        this.moonIcon = moonIcon;
        this.signIcon = signIcon;
        this.dayLabel = dayLabel;
    }
}
