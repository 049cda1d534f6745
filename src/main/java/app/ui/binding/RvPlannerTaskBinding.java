package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RvPlannerTaskBinding extends ViewDataBinding {

    public final ImageView iconImage;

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
    protected RvPlannerTaskBinding(Object component, View root, int flag, ImageView imageView, LinearLayout contentLayout2, LinearLayout linearLayout, TextView nameText2, TextView valueText2, TextView extraText2, View view) {
        super(component, root, flag);
        this.iconImage = imageView;
        this.contentLayout = contentLayout2;
        this.headerLayout = linearLayout;
        this.nameText = nameText2;
        this.valueText = valueText2;
        this.extraText = extraText2;
        this.divider = view;
    }
}
