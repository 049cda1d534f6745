/*
 * Holds 61 public static int values in three lettered groups, with no methods or instance state.
 * Read in the order attrLower A to Z, attrUpper A to Z, then attrLower A0 to I0, the values rise
 * strictly with no repeats, so each field can be told apart from the others by value alone.
 */
package app.res;

/**
 * The fields are static but not final, so they are not compile-time constants: they cannot serve
 * as switch case labels or annotation values, and an assignment anywhere changes what every later
 * read returns.
 */
public abstract class AttrRes {

    /**
     * Rises strictly from A to Z, starting at attrUpperA 2130969434 and attrUpperB 2130969436.
     */
    public static int attrUpperA = 2130969434;
    public static int attrUpperB = 2130969436;
    public static int attrUpperC = 2130969450;
    public static int attrUpperD = 2130969489;
    public static int attrUpperE = 2130969492;
    public static int attrUpperF = 2130969493;
    public static int attrUpperG = 2130969495;
    public static int attrUpperH = 2130969496;
    public static int attrUpperI = 2130969497;
    public static int attrUpperJ = 2130969498;
    public static int attrUpperK = 2130969499;
    public static int attrUpperL = 2130969503;
    public static int attrUpperM = 2130969504;
    public static int attrUpperN = 2130969505;
    public static int attrUpperO = 2130969507;
    public static int attrUpperP = 2130969508;
    public static int attrUpperQ = 2130969510;
    public static int attrUpperR = 2130969540;
    public static int attrUpperS = 2130969630;
    public static int attrUpperT = 2130969714;
    public static int attrUpperU = 2130969715;
    public static int attrUpperV = 2130969716;
    public static int attrUpperW = 2130969717;
    public static int attrUpperX = 2130969747;
    public static int attrUpperY = 2130969748;
    public static int attrUpperZ = 2130969749;


    /**
     * attrLowerZ (2130969428) sits just below attrUpperA (2130969434), so this whole group lies
     * under the attrUpper group.
     */
    public static int attrLowerA = 2130968655;
    public static int attrLowerB = 2130968681;
    public static int attrLowerC = 2130968717;
    public static int attrLowerD = 2130968718;
    public static int attrLowerE = 2130968720;
    public static int attrLowerF = 2130968776;
    public static int attrLowerG = 2130968806;
    public static int attrLowerH = 2130968847;
    public static int attrLowerI = 2130968848;
    public static int attrLowerJ = 2130968850;
    public static int attrLowerK = 2130968852;
    public static int attrLowerL = 2130968866;
    public static int attrLowerM = 2130968875;
    public static int attrLowerN = 2130968882;
    public static int attrLowerO = 2130968889;
    public static int attrLowerP = 2130969031;
    public static int attrLowerQ = 2130969033;
    public static int attrLowerR = 2130969034;
    public static int attrLowerS = 2130969035;
    public static int attrLowerT = 2130969038;
    public static int attrLowerU = 2130969123;
    public static int attrLowerV = 2130969228;
    public static int attrLowerW = 2130969229;
    public static int attrLowerX = 2130969414;
    public static int attrLowerY = 2130969415;
    public static int attrLowerZ = 2130969428;

    /**
     * These continue above the attrUpper group: attrUpperZ is 2130969749 and attrLowerA0 is
     * 2130969781.
     */
    public static int attrLowerA0 = 2130969781;
    public static int attrLowerB0 = 2130969810;
    public static int attrLowerC0 = 2130969825;
    public static int attrLowerD0 = 2130969843;
    public static int attrLowerE0 = 2130969856;
    public static int attrLowerF0 = 2130969873;
    public static int attrLowerG0 = 2130969884;
    public static int attrLowerH0 = 2130969931;
    public static int attrLowerI0 = 2130969935;
}
