package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the included day_information binding of the rv_day_info row.
 */
public abstract class DayInformationContainerBinding extends ViewDataBinding {

    public final DetailScreenBinding dayInformation;

    protected DayInformationContainerBinding(Object component, View root, int flag, DetailScreenBinding dayInformation) {
        super(component, root, flag);
        this.dayInformation = dayInformation;
    }
}
