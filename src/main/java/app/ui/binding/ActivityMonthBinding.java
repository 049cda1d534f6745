/*
 * Gives typed access to the month screen's ViewPager and TabLayout. The inflate methods inflate
 * activity_month through ViewDataBinding.inflateInternal and cast the result. A concrete subclass
 * stores the two views once through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ixnora.of.couple.moony.R;

public abstract class ActivityMonthBinding extends ViewDataBinding {

    /**
     * Final, so it always refers to the tab strip found at inflation.
     */
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * The pager is taken before the tab strip.
     */
    protected ActivityMonthBinding(Object component, View root, int localFieldCount, ViewPager viewPager, TabLayout tabLayout) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static ActivityMonthBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, then follows the same path as the two-argument
        // form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_month with no parent and without attaching. The cast throws if that layout
     * does not yield an ActivityMonthBinding.
     */
    public static ActivityMonthBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_month, null, false, component);
    }
}
