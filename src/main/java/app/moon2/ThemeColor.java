/*
 * Two theme colors whose integer codes settings store as strings and match on.
 */
package app.moon2;

public enum ThemeColor {
    Black(0),
    White(1);
    
    private final int code;

    ThemeColor(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
