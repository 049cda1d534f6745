/*
 * Abstract holder for one RecyclerView. The constructor passes its first three arguments to
 * ViewDataBinding and keeps the recycler in a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the month_page RecyclerView, which is also the root.
 */
public abstract class MonthPageBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected MonthPageBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
