package app.layout;

/**
 * Context passed to LayoutFactory.buildLayout.
 */
public interface LayoutContext {
}
