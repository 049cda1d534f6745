/*
 * Abstract holder for the about screen: six cards, a carousel and the binding of the included
 * about_pro_carousel layout. All are public and final, and FragmentAboutBindingImpl assigns them
 * once in the constructor from its ten-slot array.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.synnapps.carouselview.CarouselView;

/**
 * Holds the views of the fragment_about layout: six cards, the carousel and the included
 * about_pro_carousel card.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {

    /**
     * This is a binding, not a view, so its views are reached through it, and the subclass rebinds
     * it alongside this one.
     */
    public final AboutProCarouselBinding aboutProCarousel;

    public final MaterialCardView card1;

    public final MaterialCardView card2;

    public final MaterialCardView card3;

    public final MaterialCardView card4;

    public final MaterialCardView card5;

    public final MaterialCardView card6;

    public final CarouselView carousel;

    /**
     * The six card parameters share a type, so their order decides which card goes into which
     * field; a swap still compiles.
     */
    protected FragmentAboutBinding(Object component, View root, int localFieldCount, AboutProCarouselBinding aboutProCarousel, MaterialCardView card1, MaterialCardView card2, MaterialCardView card3, MaterialCardView card4, MaterialCardView card5, MaterialCardView card6, CarouselView carousel) {
        super(component, root, localFieldCount);
        this.aboutProCarousel = aboutProCarousel;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.carousel = carousel;
    }
}
