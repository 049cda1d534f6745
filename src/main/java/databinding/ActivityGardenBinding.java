/*
 * Typed handle on the activity_garden layout: inflate goes through
 * ViewDataBinding.inflateInternal, which returns the binding for that layout, and callers read the
 * pager and tab strip straight from its public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ixnora.of.couple.moony.R;

/**
 * Holds the views of the activity_garden layout: the garden pager and its tab strip.
 */
public abstract class ActivityGardenBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    /**
     * The two views are stored once here and never reassigned; component, root and localFieldCount
     * pass unchanged to ViewDataBinding.
     */
    protected ActivityGardenBinding(Object component, View root, int localFieldCount, ViewPager viewPager, TabLayout tabLayout) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static ActivityGardenBinding inflate(LayoutInflater inflater) {
        // The default component is looked up, but the layout is inflated without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates activity_garden with no parent and without attaching; the caller places the root
     * view.
     */
    public static ActivityGardenBinding inflate(LayoutInflater inflater, Object component) {
        // The cast holds only while R.layout.activity_garden binds to a subclass of this class;
        // any other layout id here would end in a ClassCastException.
        return (ActivityGardenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_garden, null, false, component);
    }
}
