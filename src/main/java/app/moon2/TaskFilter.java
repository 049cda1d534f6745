/*
 * Four task filters, each with a fixed integer code that settings store and match on.
 */
package app.moon2;

public enum TaskFilter {
    All(0),
    OnlyGood(1),
    OnlyVeryGoodVeryBad(2),
    OnlyVeryGood(3);
    
    private final int code;

    TaskFilter(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
