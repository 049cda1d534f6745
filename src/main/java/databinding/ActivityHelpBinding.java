/*
 * Typed handle on the activity_help layout: inflation goes through
 * ViewDataBinding.inflateInternal, and the five answer TextViews arrive through the protected
 * constructor as public final fields, numbered in the same order as the constructor parameters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Holds the views of the activity_help layout: the five answer texts.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    public final TextView faq1Answer;

    public final TextView faq2Answer;

    public final TextView faq3Answer;

    public final TextView faq4Answer;

    public final TextView faq5Answer;

    /**
     * Arguments run from faq1 to faq5 and each lands in the field with the same number; all five
     * share one type, so swapped arguments would still compile and show the wrong answers.
     */
    protected ActivityHelpBinding(Object component, View root, int localFieldCount, TextView faq1Answer, TextView faq2Answer, TextView faq3Answer, TextView faq4Answer, TextView faq5Answer) {
        super(component, root, localFieldCount);
        this.faq1Answer = faq1Answer;
        this.faq2Answer = faq2Answer;
        this.faq3Answer = faq3Answer;
        this.faq4Answer = faq4Answer;
        this.faq5Answer = faq5Answer;
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        // The default component is looked up, but the layout is inflated without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates activity_help with no parent and without attaching; the caller places the root view.
     */
    public static ActivityHelpBinding inflate(LayoutInflater inflater, Object component) {
        // A layout id whose binding is not an ActivityHelpBinding would fail this cast.
        return (ActivityHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }
}
