/*
 * Abstract holder for a list screen's add button, its container and its RecyclerView, which
 * FragmentDayPageBindingImpl assigns from its mapped slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Exposes the add button, its container and the list of a screen with a floating action button.
 * Every field is set once, in the constructor.
 */
public abstract class FragmentDayPageBinding extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton addButton;

    public final LinearLayout container;

    public final RecyclerView itemList;

    /**
     * Takes the button first, although the Impl maps it to slot 3; the container and the list are
     * slots 1 and 2.
     */
    protected FragmentDayPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton addButton, LinearLayout container, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.container = container;
        this.itemList = itemList;
    }
}
