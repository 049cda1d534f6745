/*
 * A base binding class that exposes one carousel card, its image and its text as public fields.
 * The card is also the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one about_pro_carousel card; the card is the root.
 */
public abstract class AboutProCarouselBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView image;

    public final TextView carouselText;

    protected AboutProCarouselBinding(Object component, View root, int localFieldCount, MaterialCardView card, ImageView image, TextView carouselText) {
        // localFieldCount is the number of observed fields, and the implementation passes 0.
        super(component, root, localFieldCount);
        this.card = card;
        this.image = image;
        this.carouselText = carouselText;
    }
}
