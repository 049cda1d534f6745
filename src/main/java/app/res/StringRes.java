/*
 * Holds 31 mutable public static int values: stringLower A to Z and stringUpper A to E. In that
 * order the values rise strictly with no repeats, and stringUpperA is exactly one above
 * stringLowerZ.
 */
package app.res;

/**
 * Static but not final, so these are not compile-time constants and cannot be switch case labels.
 */
public abstract class StringRes {

    /**
     * Continues from stringLowerZ (2131886462): stringUpperA is 2131886463, and stringUpperE at
     * 2131886824 is the largest value here.
     */
    public static int stringUpperA = 2131886463;
    public static int stringUpperB = 2131886464;
    public static int stringUpperC = 2131886465;
    public static int stringUpperD = 2131886547;
    public static int stringUpperE = 2131886824;

    public static int stringLowerA = 2131886158;
    public static int stringLowerB = 2131886176;
    public static int stringLowerC = 2131886177;
    public static int stringLowerD = 2131886178;
    public static int stringLowerE = 2131886182;
    public static int stringLowerF = 2131886263;
    public static int stringLowerG = 2131886271;
    public static int stringLowerH = 2131886338;
    public static int stringLowerI = 2131886345;
    public static int stringLowerJ = 2131886383;
    public static int stringLowerK = 2131886384;
    public static int stringLowerL = 2131886385;
    public static int stringLowerM = 2131886414;
    public static int stringLowerN = 2131886423;
    public static int stringLowerO = 2131886424;
    public static int stringLowerP = 2131886425;
    public static int stringLowerQ = 2131886426;
    public static int stringLowerR = 2131886427;
    public static int stringLowerS = 2131886428;
    public static int stringLowerT = 2131886439;
    public static int stringLowerU = 2131886440;
    public static int stringLowerV = 2131886445;
    public static int stringLowerW = 2131886446;
    public static int stringLowerX = 2131886454;
    public static int stringLowerY = 2131886461;
    public static int stringLowerZ = 2131886462;

}
