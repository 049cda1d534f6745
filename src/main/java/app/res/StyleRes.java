/*
 * Holds 28 mutable public static int values: styleLower A to Z and styleUpper A and B, rising
 * strictly in that order with no repeats.
 */
package app.res;

/**
 * Static but not final, so these cannot be switch case labels, and any reassignment is seen by
 * every later read.
 */
public abstract class StyleRes {

    /**
     * Not contiguous with styleLowerZ: that is 2131952780 while styleUpperA is 2131952788, a gap
     * of eight.
     */
    public static int styleUpperA = 2131952788;
    public static int styleUpperB = 2131952792;

    /**
     * styleLowerA (2131951904) is the smallest value in the class; the group climbs to styleLowerZ
     * at 2131952780.
     */
    public static int styleLowerA = 2131951904;
    public static int styleLowerB = 2131952016;
    public static int styleLowerC = 2131952064;
    public static int styleLowerD = 2131952128;
    public static int styleLowerE = 2131952165;
    public static int styleLowerF = 2131952210;
    public static int styleLowerG = 2131952420;
    public static int styleLowerH = 2131952486;
    public static int styleLowerI = 2131952487;
    public static int styleLowerJ = 2131952489;
    public static int styleLowerK = 2131952493;
    public static int styleLowerL = 2131952494;
    public static int styleLowerM = 2131952495;
    public static int styleLowerN = 2131952637;
    public static int styleLowerO = 2131952679;
    public static int styleLowerP = 2131952680;
    public static int styleLowerQ = 2131952688;
    public static int styleLowerR = 2131952700;
    public static int styleLowerS = 2131952702;
    public static int styleLowerT = 2131952712;
    public static int styleLowerU = 2131952713;
    public static int styleLowerV = 2131952714;
    public static int styleLowerW = 2131952720;
    public static int styleLowerX = 2131952721;
    public static int styleLowerY = 2131952758;
    public static int styleLowerZ = 2131952780;
}
