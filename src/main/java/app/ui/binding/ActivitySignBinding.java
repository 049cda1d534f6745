/*
 * Gives typed access to the sign screen's pager and tab strip. The inflate methods inflate
 * activity_sign through ViewDataBinding.inflateInternal and cast the result. A concrete subclass
 * stores both views once through the protected constructor, pager first.
 */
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
public abstract class ActivitySignBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    /**
     * Both views are final, so this is their only assignment.
     */
    protected ActivitySignBinding(Object component, View root, int localFieldCount, ViewPager viewPager, TabLayout tabLayout) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static ActivitySignBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_sign with no parent and without attaching; the caller places the root view.
     */
    public static ActivitySignBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, null, false, component);
    }
}
