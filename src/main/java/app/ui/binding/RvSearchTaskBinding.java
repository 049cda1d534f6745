/*
 * Declares a card and its header and description texts as public final fields.
 * RvSearchTaskBindingImpl finds these views and passes them to the constructor in card, header,
 * description order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one rv_search_task card; the card is the root.
 */
public abstract class RvSearchTaskBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final TextView tvTaskHeader;

    public final TextView tvTaskDescription;

    protected RvSearchTaskBinding(Object component, View root, int localFieldCount, MaterialCardView card, TextView tvTaskHeader, TextView tvTaskDescription) {
        super(component, root, localFieldCount);
        this.card = card;
        this.tvTaskHeader = tvTaskHeader;
        this.tvTaskDescription = tvTaskDescription;
    }
}
