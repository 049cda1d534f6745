/*
 * Two calendar design styles, each carrying a fixed integer code, 0 or 1.
 */
package app.moon2;

public enum CalendarStyle {
    Modern(0),
    Simple(1);

    private final int value;

    CalendarStyle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
