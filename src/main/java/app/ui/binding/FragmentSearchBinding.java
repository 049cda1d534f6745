/*
 * Abstract holder for the search layout's text input, fab and recycler. The constructor hands its
 * first three arguments to ViewDataBinding and stores the views a subclass has already looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an input field, a floating action button and a recycler; fields are final and set only
 * here.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    public final android.widget.EditText editText;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The three view parameters have distinct types, so their order is checked when compiling.
     * Only the subclass's slot choices are checked at run time, by its casts.
     */
    protected FragmentSearchBinding(Object component, View root, int localFieldCount, android.widget.EditText editText, com.google.android.material.floatingactionbutton.FloatingActionButton fab, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.editText = editText;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
