/*
 * Gives typed access to the main screen's root ConstraintLayout, fragment container, bottom frame
 * and bottom navigation. The static inflate methods inflate activity_main through
 * ViewDataBinding.inflateInternal and cast the result to this type. The concrete subclass then
 * fills the four final fields through the protected constructor. The one-argument inflate supplies
 * DataBindingUtil's default component, so both inflate paths end in the same call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ixnora.of.couple.moony.R;

/**
 * Holds the views of the activity_main layout; each field is set once in the constructor and never
 * reassigned.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;

    public final FragmentContainerView fragmentContainer;

    public final FrameLayout frameLayout;

    public final BottomNavigationView bottomNavigation;

    /**
     * Arguments are stored by position, not by parameter name: fourth is the frame layout, fifth
     * the constraint layout, sixth the fragment container, seventh the bottom navigation.
     */
    protected ActivityMainBinding(Object component, View root, int localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainer, BottomNavigationView bottomNavigation) {
        super(component, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component, which is whatever DataBindingUtil has registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place the root view
     * itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        // The cast throws ClassCastException if the layout does not produce an
        // ActivityMainBinding.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
