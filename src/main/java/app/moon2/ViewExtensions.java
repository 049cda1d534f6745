package app.moon2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public abstract class ViewExtensions {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Hidden views get GONE, not INVISIBLE, so they take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
