/*
 * Abstract ConstraintLayout base that declares NestedScrollingParent3 without implementing it, so
 * concrete subclasses supply those callbacks; isLayoutReady is one static flag shared by every
 * instance.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintLayout extends ConstraintLayout
    implements NestedScrollingParent3 {

  public static boolean isLayoutReady;

  // Constructor for BaseConstraintLayout
  protected BaseConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
