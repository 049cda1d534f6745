/*
 * Maps the about layout into ten slots, where slot 2 holds the binding created for the
 * about_pro_carousel include inside the LinearLayout at slot 1. The include is registered as a
 * contained binding. invalidateAll, executeBindings and hasPendingBindings each handle this
 * binding's own mDirtyFlags under this object's monitor and then forward to the include. Neither
 * binding is driven by variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.synnapps.carouselview.CarouselView;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for fragment_about. The content LinearLayout (slot 1) holds the about_pro_carousel
 * include (slot 2).
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    /**
     * Sized 10 to match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mBoundView0;

    private final LinearLayout mBoundView1;

    private long mDirtyFlags;

    static {
        // The view in slot 1 holds the about_pro_carousel include; the include's binding lands in
        // slot 2 and becomes aboutProCarousel.
        sIncludes.setIncludes(1, new String[]{"about_pro_carousel"}, new int[]{2}, new int[]{R.layout.about_pro_carousel});
        // Slots 3 to 9 are the six cards and then the carousel, passed to the base in that same
        // order.
        sViewsWithIds.put(R.id.about_card_1, 3);
        sViewsWithIds.put(R.id.about_card_2, 4);
        sViewsWithIds.put(R.id.about_card_3, 5);
        sViewsWithIds.put(R.id.about_card_4, 6);
        sViewsWithIds.put(R.id.about_card_5, 7);
        sViewsWithIds.put(R.id.about_card_6, 8);
        sViewsWithIds.put(R.id.about_carousel, 9);
    }

    public FragmentAboutBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (AboutProCarouselBinding) bindings[2], (MaterialCardView) bindings[3], (MaterialCardView) bindings[4], (MaterialCardView) bindings[5], (MaterialCardView) bindings[6], (MaterialCardView) bindings[7], (MaterialCardView) bindings[8], (CarouselView) bindings[9]);
        this.mDirtyFlags = -1L;
        // Makes this binding the container of aboutProCarousel, so the include's rebinds are
        // driven from here.
        setContainedBinding(this.aboutProCarousel);
        this.mBoundView0 = (ScrollView) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (LinearLayout) bindings[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included binding's pending work is executed within this same pass.
        ViewDataBinding.executeBindingsOn(this.aboutProCarousel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's flag is checked first, under the lock; the include's state is checked
        // outside the lock.
        if (this.aboutProCarousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding's own flag uses the value 2; the include is invalidated separately just
            // below.
            this.mDirtyFlags = 2L;
        }
        this.aboutProCarousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
