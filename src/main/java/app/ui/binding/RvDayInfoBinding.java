/*
 * Abstract holder for a nested DayInformationBinding. The constructor forwards its first three
 * arguments to ViewDataBinding and keeps the child binding in a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the included day_information binding of the rv_day_info row.
 */
public abstract class RvDayInfoBinding extends ViewDataBinding {

    public final DayInformationBinding dayInformation;

    protected RvDayInfoBinding(Object component, View root, int localFieldCount, DayInformationBinding dayInformation) {
        super(component, root, localFieldCount);
        this.dayInformation = dayInformation;
    }
}
