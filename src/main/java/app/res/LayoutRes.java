/*
 * Holds 26 mutable public static int values, layoutA to layoutZ, whose values rise strictly with
 * the letter and never repeat.
 */
package app.res;

/**
 * Fields are static but not final, so they are not compile-time constants and cannot be switch
 * case labels.
 */
public abstract class LayoutRes {

    public static int layoutA = 2131492923;
    public static int layoutB = 2131492924;
    public static int layoutC = 2131492925;
    public static int layoutD = 2131492926;
    public static int layoutE = 2131492927;
    public static int layoutF = 2131492928;
    /**
     * The run is not contiguous: layoutF is 2131492928 and layoutG jumps to 2131492935.
     */
    public static int layoutG = 2131492935;
    public static int layoutH = 2131492936;
    public static int layoutI = 2131492937;
    public static int layoutJ = 2131492965;
    public static int layoutK = 2131492966;
    public static int layoutL = 2131492967;
    public static int layoutM = 2131492969;
    public static int layoutN = 2131492970;
    public static int layoutO = 2131492971;
    public static int layoutP = 2131492982;
    public static int layoutQ = 2131492983;
    public static int layoutR = 2131492984;
    public static int layoutS = 2131492986;
    public static int layoutT = 2131492988;
    public static int layoutU = 2131492991;
    public static int layoutV = 2131492992;
    public static int layoutW = 2131492993;
    public static int layoutX = 2131492994;
    public static int layoutY = 2131492997;
    public static int layoutZ = 2131492998;
}
