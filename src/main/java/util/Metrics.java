/*
 * Label with a float width and height; the constructor takes height before width.
 */
package util;

public class Metrics {
    private final String label;
    public final float width;
    public final float height;

    public Metrics(String label, float height, float width) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

}
