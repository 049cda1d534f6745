/*
 * Abstract holder for one task row's seven views, exposed as public final fields set once by the
 * constructor. RvPlannerTaskBindingImpl locates them by id and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RvPlannerTaskBinding extends ViewDataBinding {

    public final ImageView iconImage;

    /**
     * Typed as plain View, so callers get only View methods on the divider.
     */
    public final View divider;

    public final LinearLayout contentLayout;

    public final LinearLayout headerLayout;

    public final TextView nameText;

    public final TextView extraText;

    public final TextView valueText;

    /**
     * Stored by position: icon, content layout, header layout, then the name, value and extra
     * texts, and last the divider as a plain View.
     */
    protected RvPlannerTaskBinding(Object component, View root, int localFieldCount, ImageView iconImage, LinearLayout contentLayout, LinearLayout headerLayout, TextView nameText, TextView valueText, TextView extraText, View divider) {
        // The base ViewDataBinding is set up before any field is assigned, so all seven fields are
        // still null while it runs.
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.divider = divider;
    }
}
