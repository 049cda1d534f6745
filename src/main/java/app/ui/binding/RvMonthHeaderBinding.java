/*
 * Abstract binding that stores a LinearLayout container and seven TextViews as public final
 * fields. The constructor passes the component, root and local field count to ViewDataBinding and
 * then assigns each view to its field. The subclass reads them from a mapped array whose slot
 * order differs from this field order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a LinearLayout container and seven TextViews. The constructor takes them in field
 * order, which differs from the binding indices the subclass gives them.
 */
public abstract class RvMonthHeaderBinding extends ViewDataBinding {

    /**
     * Only container has a distinct type; the other seven fields are all TextView.
     */
    public final android.widget.LinearLayout container;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView value;
    public final android.widget.TextView label;
    public final android.widget.TextView caption;
    public final android.widget.TextView note;
    public final android.widget.TextView footer;

    /**
     * Seven consecutive TextView parameters mean a wrong argument order still compiles; it shows
     * only as text landing in the wrong view.
     */
    protected RvMonthHeaderBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout container, android.widget.TextView title, android.widget.TextView subtitle, android.widget.TextView value, android.widget.TextView label, android.widget.TextView caption, android.widget.TextView note, android.widget.TextView footer) {
        super(component, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.label = label;
        this.caption = caption;
        this.note = note;
        this.footer = footer;
    }
}
