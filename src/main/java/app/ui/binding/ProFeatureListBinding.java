/*
 * Abstract holder for three table rows in public final fields. The constructor forwards its first
 * three arguments to ViewDataBinding, then assigns each row from its like-named parameter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TableRow;

import androidx.databinding.ViewDataBinding;

public abstract class ProFeatureListBinding extends ViewDataBinding {

    public final TableRow secondRow;

    public final TableRow thirdRow;

    public final TableRow firstRow;
    /**
     * All three parameters are TableRows, so passing them out of order compiles and binds the
     * wrong rows.
     */
    protected ProFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TableRow firstRow_
        , TableRow secondRow_
        , TableRow thirdRow_
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow_;
        this.secondRow = secondRow_;
        this.thirdRow = thirdRow_;
    }

}
