/*
 * Two hemispheres, North and South, each carrying a fixed integer code, 0 or 1.
 */
package app.moon2;

public enum Hemisphere {
    North(0),
    South(1);

    private final int value;

    Hemisphere(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
