package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ixnora.of.couple.moony.R;

/**
 * Holds the views of the activity_sign layout: the sign pager and its tab strip.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    protected TabbedPagerBinding(Object component, View root, int flag, ViewPager viewPager, TabLayout tabLayout) {
        super(component, root, flag);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_sign with no parent and without attaching; the caller places the root view.
     */
    public static TabbedPagerBinding inflate(LayoutInflater inflater, Object component) {
        return (TabbedPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, null, false, component);
    }
}
