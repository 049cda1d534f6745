/*
 * Abstract holder for the day screen's ViewPager and TabLayout, public final fields set once by
 * the constructor from FragmentDayBindingImpl.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the fragment_day layout: the day pager and its tab strip.
 */
public abstract class FragmentDayBinding extends ViewDataBinding {

    public final ViewPager pager;

    public final TabLayout tabLayout;

    /**
     * The pager comes before the tabs here, although the Impl maps the tabs to slot 1 and the
     * pager to slot 2.
     */
    protected FragmentDayBinding(Object component, View root, int localFieldCount, ViewPager pager, TabLayout tabLayout) {
        super(component, root, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
