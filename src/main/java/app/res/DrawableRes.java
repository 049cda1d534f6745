/*
 * Holds four mutable public static int values that run consecutively from drawableUpperA to
 * drawableUpperD.
 */
package app.res;

public abstract class DrawableRes {

    public static int drawableUpperA = 2130837534;

    public static int drawableUpperB = 2130837535;

    public static int drawableUpperC = 2130837536;

    public static int drawableUpperD = 2130837537;
}
