/*
 * Base binding for the activity_element layout, holding the pager and its tab strip. The static
 * inflate methods build the binding through ViewDataBinding.inflateInternal. A subclass resolves
 * the two views and passes them to the protected constructor, which stores them once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for a ViewPager and a TabLayout, created through the static inflate methods.
 */
public abstract class ActivityElementBinding extends ViewDataBinding {

    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * viewPager comes before tabLayout here, and the subclass must keep that order when passing
     * the resolved views.
     */
    protected ActivityElementBinding(Object component, View root, int localFieldCount, androidx.viewpager.widget.ViewPager viewPager, com.google.android.material.tabs.TabLayout tabLayout) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
    /**
     * Inflates with the default component.
     */
    public static ActivityElementBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form, so both paths share one inflateInternal call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToParent false; the caller must attach the returned root.
     */
    public static ActivityElementBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityElementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_element, null, false, component);
    }
}
