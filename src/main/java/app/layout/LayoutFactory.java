/*
 * A single-method factory that turns a background and a context into a Layout.
 */
package app.layout;

import app.drawable.BackgroundDrawable;

/**
 * Builds a Layout over a background.
 */
public interface LayoutFactory {
    Layout buildLayout(BackgroundDrawable background, LayoutContext layoutContext);
}
