package app.layout;

/**
 * What a LayoutFactory builds.
 */
public interface Layout {
}
