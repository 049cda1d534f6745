/*
 * Holds 55 mutable public static int values: idLower A to Z, idUpper A to Z and idLower A0 to C0.
 * In that order they form one strictly rising sequence with no repeats, each group starting one
 * above where the previous one ends.
 */
package app.res;

/**
 * Static but not final, so the fields are not compile-time constants and cannot be switch case
 * labels; a reassignment changes every later read.
 */
public abstract class IdRes {

    /**
     * Starts one above idLowerZ: 2131296724 plus one gives idUpperA at 2131296725.
     */
    public static int idUpperA = 2131296725;
    public static int idUpperB = 2131296726;
    public static int idUpperC = 2131296727;
    public static int idUpperD = 2131296730;
    public static int idUpperE = 2131296731;
    public static int idUpperF = 2131296732;
    public static int idUpperG = 2131296733;
    public static int idUpperH = 2131296737;
    public static int idUpperI = 2131296739;
    public static int idUpperJ = 2131296743;
    public static int idUpperK = 2131296755;
    public static int idUpperL = 2131296756;
    public static int idUpperM = 2131296757;
    public static int idUpperN = 2131296758;
    public static int idUpperO = 2131296759;
    public static int idUpperP = 2131296760;
    public static int idUpperQ = 2131296891;
    public static int idUpperR = 2131296908;
    public static int idUpperS = 2131296909;
    public static int idUpperT = 2131296993;
    public static int idUpperU = 2131296994;
    public static int idUpperV = 2131296996;
    public static int idUpperW = 2131296997;
    public static int idUpperX = 2131296998;
    public static int idUpperY = 2131296999;
    public static int idUpperZ = 2131297000;

    /**
     * Lowest group: idLowerA (2131296401) is the smallest value in the class.
     */
    public static int idLowerA = 2131296401;
    public static int idLowerB = 2131296415;
    public static int idLowerC = 2131296417;
    public static int idLowerD = 2131296429;
    public static int idLowerE = 2131296437;
    public static int idLowerF = 2131296458;
    public static int idLowerG = 2131296460;
    public static int idLowerH = 2131296461;
    public static int idLowerI = 2131296529;
    public static int idLowerJ = 2131296563;
    public static int idLowerK = 2131296674;
    public static int idLowerL = 2131296675;
    public static int idLowerM = 2131296676;
    public static int idLowerN = 2131296679;
    public static int idLowerO = 2131296681;
    public static int idLowerP = 2131296682;
    public static int idLowerQ = 2131296684;
    public static int idLowerR = 2131296691;
    public static int idLowerS = 2131296715;
    public static int idLowerT = 2131296717;
    public static int idLowerU = 2131296718;
    public static int idLowerV = 2131296719;
    public static int idLowerW = 2131296720;
    public static int idLowerX = 2131296722;
    public static int idLowerY = 2131296723;
    public static int idLowerZ = 2131296724;

    /**
     * Resumes one above idUpperZ (2131297000), and idLowerC0 at 2131297143 is the largest value in
     * the class.
     */
    public static int idLowerA0 = 2131297001;
    public static int idLowerB0 = 2131297009;
    public static int idLowerC0 = 2131297143;
}
