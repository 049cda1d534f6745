/*
 * Holds 80 mutable public static int values in four lettered groups: dimenLower A to Z, dimenUpper
 * A to Z, dimenLower A0 to Z0 and dimenUpper A0 to B0. Taken in that group order, the values form
 * one strictly rising sequence with no repeats, and each group starts exactly one above where the
 * group before it ends.
 */
package app.res;

/**
 * Fields are static but not final, so they are not compile-time constants and cannot appear as
 * switch case labels; any reassignment is seen by every later read.
 */
public abstract class DimenRes {

    /**
     * Follows on from dimenLowerZ: 2131165452 plus one gives dimenUpperA at 2131165453.
     */
    public static int dimenUpperA = 2131165453;
    public static int dimenUpperB = 2131165544;
    public static int dimenUpperC = 2131165658;
    public static int dimenUpperD = 2131165763;
    public static int dimenUpperE = 2131165764;
    public static int dimenUpperF = 2131165765;
    public static int dimenUpperG = 2131165771;
    public static int dimenUpperH = 2131165779;
    public static int dimenUpperI = 2131165780;
    public static int dimenUpperJ = 2131165781;
    public static int dimenUpperK = 2131165782;
    public static int dimenUpperL = 2131165783;
    public static int dimenUpperM = 2131165784;
    public static int dimenUpperN = 2131165785;
    public static int dimenUpperO = 2131165786;
    public static int dimenUpperP = 2131165787;
    public static int dimenUpperQ = 2131165788;
    public static int dimenUpperR = 2131165792;
    public static int dimenUpperS = 2131165793;
    public static int dimenUpperT = 2131165805;
    public static int dimenUpperU = 2131165806;
    public static int dimenUpperV = 2131165808;
    public static int dimenUpperW = 2131165846;
    public static int dimenUpperX = 2131165847;
    public static int dimenUpperY = 2131165849;
    public static int dimenUpperZ = 2131165853;

    /**
     * Continues from dimenLowerZ0 at 2131165986, so dimenUpperA0 is one above it and dimenUpperB0
     * is the largest value in the class.
     */
    public static int dimenUpperA0 = 2131165987;
    public static int dimenUpperB0 = 2131165992;

    /**
     * Lowest group: dimenLowerA (2131165297) is the smallest value in the class, and the group
     * rises through to dimenLowerZ.
     */
    public static int dimenLowerA = 2131165297;
    public static int dimenLowerB = 2131165298;
    public static int dimenLowerC = 2131165303;
    public static int dimenLowerD = 2131165304;
    public static int dimenLowerE = 2131165306;
    public static int dimenLowerF = 2131165307;
    public static int dimenLowerG = 2131165311;
    public static int dimenLowerH = 2131165315;
    public static int dimenLowerI = 2131165316;
    public static int dimenLowerJ = 2131165321;
    public static int dimenLowerK = 2131165336;
    public static int dimenLowerL = 2131165337;
    public static int dimenLowerM = 2131165340;
    public static int dimenLowerN = 2131165342;
    public static int dimenLowerO = 2131165343;
    /**
     * Letter order still matches value order across the jump from dimenLowerO 2131165343 to
     * dimenLowerP 2131165383.
     */
    public static int dimenLowerP = 2131165383;
    public static int dimenLowerQ = 2131165384;
    public static int dimenLowerR = 2131165387;
    public static int dimenLowerS = 2131165388;
    public static int dimenLowerT = 2131165389;
    public static int dimenLowerU = 2131165392;
    public static int dimenLowerV = 2131165396;
    public static int dimenLowerW = 2131165398;
    public static int dimenLowerX = 2131165448;
    public static int dimenLowerY = 2131165450;
    public static int dimenLowerZ = 2131165452;

    /**
     * Picks up one above dimenUpperZ (2131165853 to 2131165854) and rises to dimenLowerZ0 at
     * 2131165986.
     */
    public static int dimenLowerA0 = 2131165854;
    public static int dimenLowerB0 = 2131165855;
    public static int dimenLowerC0 = 2131165867;
    public static int dimenLowerD0 = 2131165868;
    public static int dimenLowerE0 = 2131165869;
    public static int dimenLowerF0 = 2131165870;
    public static int dimenLowerG0 = 2131165871;
    public static int dimenLowerH0 = 2131165893;
    public static int dimenLowerI0 = 2131165895;
    public static int dimenLowerJ0 = 2131165913;
    public static int dimenLowerK0 = 2131165924;
    public static int dimenLowerL0 = 2131165925;
    public static int dimenLowerM0 = 2131165926;
    public static int dimenLowerN0 = 2131165958;
    public static int dimenLowerO0 = 2131165960;
    public static int dimenLowerP0 = 2131165964;
    public static int dimenLowerQ0 = 2131165965;
    public static int dimenLowerR0 = 2131165966;
    public static int dimenLowerS0 = 2131165967;
    public static int dimenLowerT0 = 2131165968;
    public static int dimenLowerU0 = 2131165969;
    public static int dimenLowerV0 = 2131165971;
    public static int dimenLowerW0 = 2131165977;
    public static int dimenLowerX0 = 2131165984;
    public static int dimenLowerY0 = 2131165985;
    public static int dimenLowerZ0 = 2131165986;
}
