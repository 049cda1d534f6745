/*
 * Abstract holder for the four planner views that a subclass looks up and passes in. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * each view in a public final field that callers read directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a button, a floating action button, a RelativeLayout container and a recycler; all are
 * final and fixed at construction.
 */
public abstract class FragmentPlannerBinding extends ViewDataBinding {

    public final android.widget.Button button;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.RelativeLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Each view parameter has a different type, so a wrongly ordered argument list fails to
     * compile. A wrong slot index in the subclass fails only at run time, at its cast.
     */
    protected FragmentPlannerBinding(Object component, View root, int localFieldCount, android.widget.Button button, com.google.android.material.floatingactionbutton.FloatingActionButton fab, android.widget.RelativeLayout container, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.button = button;
        this.fab = fab;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
