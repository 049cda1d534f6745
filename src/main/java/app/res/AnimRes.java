/*
 * Holds two mutable public static int values and no behavior.
 */
package app.res;

public abstract class AnimRes {

    public static int animA = 2131361835;

    public static int animB = 2131361847;

}
