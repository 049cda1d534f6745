/*
 * Abstract base that gives the chooser category row's icon and name as public final fields. The
 * row's root container is not exposed here; RvTaskChooserCategoryBindingImpl keeps it instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one rv_task_chooser_category row: the category icon and name.
 */
public abstract class RvTaskChooserCategoryBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView nameText;

    protected RvTaskChooserCategoryBinding(Object component, View root, int localFieldCount, ImageView image, TextView nameText) {
        super(component, root, localFieldCount);
        this.image = image;
        this.nameText = nameText;
    }
}
