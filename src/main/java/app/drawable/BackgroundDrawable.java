package app.drawable;

/**
 * The background handed to app.layout.LayoutFactory.buildLayout.
 */
public interface BackgroundDrawable {
}
