package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.synnapps.carouselview.CarouselView;

/**
 * View holder for the activity_icon layout. proInfo is a nested binding for an included layout, not
 * a plain view.
 */
public abstract class ActivityIconBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final CarouselView carousel;

    public final ExpansionLayout expansionPanel;

    public final Spinner spinnerOne;

    public final Spinner spinnerTwo;

    public final Spinner spinnerThree;

    public final Spinner spinnerFour;

    public final ImageView headerImage;

    public final Slider sliderOne;

    public final Slider sliderTwo;

    public final Slider sliderThree;

    public final LinearLayout contentContainer;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final ProInfoBinding proInfo;
    /**
     * Parameter order is the contract with subclasses. The four Spinners, three Sliders and four
     * TextViews each share a type, so a swap still compiles. _localFieldCount tells the base how
     * many observed field slots to allocate.
     */
    protected ActivityIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton primaryButton_
        , MaterialButton secondaryButton_
        , CarouselView carousel_
        , ExpansionLayout expansionPanel_
        , ProInfoBinding proInfo_
        , ImageView headerImage_
        , LinearLayout contentContainer_
        , Slider sliderOne_
        , Slider sliderTwo_
        , Slider sliderThree_
        , Spinner spinnerOne_
        , Spinner spinnerTwo_
        , Spinner spinnerThree_
        , Spinner spinnerFour_
        , TextView labelOne_
        , TextView labelTwo_
        , TextView labelThree_
        , TextView labelFour_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton_;
        this.secondaryButton = secondaryButton_;
        this.carousel = carousel_;
        this.expansionPanel = expansionPanel_;
        this.proInfo = proInfo_;
        this.headerImage = headerImage_;
        this.contentContainer = contentContainer_;
        this.sliderOne = sliderOne_;
        this.sliderTwo = sliderTwo_;
        this.sliderThree = sliderThree_;
        this.spinnerOne = spinnerOne_;
        this.spinnerTwo = spinnerTwo_;
        this.spinnerThree = spinnerThree_;
        this.spinnerFour = spinnerFour_;
        this.labelOne = labelOne_;
        this.labelTwo = labelTwo_;
        this.labelThree = labelThree_;
        this.labelFour = labelFour_;
    }

    /**
     * Shorthand for the two-argument form with the default component.
     */
    @NonNull
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToParent false, so the returned root is detached. The
     * caller must add it to a view hierarchy.
     */
    @NonNull
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_icon, null, false, component);
    }
}
