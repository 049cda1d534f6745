package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintLayout extends ConstraintLayout
    implements NestedScrollingParent3 {

  public static boolean isLayoutReady;

  // Constructor for BaseConstraintLayout
  protected BaseConstraintLayout() {
    super(null, null);
  }
}
