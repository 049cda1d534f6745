/*
 * Base binding for the activity_icon layout, exposing typed references to its buttons, carousel,
 * expansion panel, spinners, sliders and labels, plus the nested pro_info binding. The static
 * inflate methods create the concrete binding through ViewDataBinding.inflateInternal for
 * R.layout.activity_icon. That binding resolves each view and passes it to the protected
 * constructor, which stores it in a final field. Nothing changes after construction, so callers
 * may hold these references for the binding's lifetime.
 */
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

    /**
     * elementSpinner, gardenSpinner, moonSpinner and signSpinner are filled from the constructor
     * arguments in that order.
     */
    public final Spinner elementSpinner;

    public final Spinner gardenSpinner;

    public final Spinner moonSpinner;

    public final Spinner signSpinner;

    public final ImageView headerImage;

    /**
     * The three size sliders pair with elementSizeLabel, moonSizeLabel and signSizeLabel by name
     * only; no code here links them.
     */
    public final Slider elementSizeSlider;

    public final Slider moonSizeSlider;

    public final Slider signSizeSlider;

    public final LinearLayout contentContainer;

    public final TextView elementSizeLabel;

    public final TextView moonSizeLabel;

    /**
     * In the parameter list, expansionLabel sits among the size labels, between moonSizeLabel and
     * signSizeLabel.
     */
    public final TextView expansionLabel;

    public final TextView signSizeLabel;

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
        , Slider elementSizeSlider_
        , Slider moonSizeSlider_
        , Slider signSizeSlider_
        , Spinner elementSpinner_
        , Spinner gardenSpinner_
        , Spinner moonSpinner_
        , Spinner signSpinner_
        , TextView elementSizeLabel_
        , TextView moonSizeLabel_
        , TextView expansionLabel_
        , TextView signSizeLabel_
    ) {
        // The base constructor runs first with the component, root and local field count. The
        // fields are then assigned in parameter order, and none is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton_;
        this.secondaryButton = secondaryButton_;
        this.carousel = carousel_;
        this.expansionPanel = expansionPanel_;
        this.proInfo = proInfo_;
        this.headerImage = headerImage_;
        this.contentContainer = contentContainer_;
        this.elementSizeSlider = elementSizeSlider_;
        this.moonSizeSlider = moonSizeSlider_;
        this.signSizeSlider = signSizeSlider_;
        this.elementSpinner = elementSpinner_;
        this.gardenSpinner = gardenSpinner_;
        this.moonSpinner = moonSpinner_;
        this.signSpinner = signSpinner_;
        this.elementSizeLabel = elementSizeLabel_;
        this.moonSizeLabel = moonSizeLabel_;
        this.expansionLabel = expansionLabel_;
        this.signSizeLabel = signSizeLabel_;
    }

    /**
     * Shorthand for the two-argument form with the default component.
     */
    @NonNull
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, so this form and the two-argument form build
        // the same kind of binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToParent false, so the returned root is detached. The
     * caller must add it to a view hierarchy.
     */
    @NonNull
    public static ActivityIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal's generic return type is inferred as ActivityIconBinding, so no explicit
        // cast appears.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_icon, null, false, component);
    }
}
