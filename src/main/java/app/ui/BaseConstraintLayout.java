package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.g0_2;

public abstract class BaseConstraintLayout extends ConstraintLayout
    implements g0_2 {

  public static boolean isLayoutReady;

  // Constructor for BaseConstraintLayout
  protected BaseConstraintLayout() {
    super(null, null);
  }
}
