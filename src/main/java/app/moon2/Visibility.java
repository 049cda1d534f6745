/*
 * Three display states, each carrying a fixed integer code from 0 to 2, in declaration order.
 */
package app.moon2;

public enum Visibility {
    Visible(0),
    Hidden(1),
    OnlyText(2);

    private final int value;

    Visibility(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
