/*
 * Holds 16 mutable public static int values named colorLowerA to colorLowerP; their values rise
 * strictly with the letter, so none repeats.
 */
package app.res;

public abstract class ColorRes {

    public static int colorLowerA = 2131099718;
    public static int colorLowerB = 2131099746;
    public static int colorLowerC = 2131099750;
    public static int colorLowerD = 2131099751;
    public static int colorLowerE = 2131099752;
    public static int colorLowerF = 2131099753;
    /**
     * The sequence jumps here from 2131099753 at colorLowerF to 2131100366, and letter order still
     * matches value order.
     */
    public static int colorLowerG = 2131100366;
    public static int colorLowerH = 2131100367;
    public static int colorLowerI = 2131100368;
    public static int colorLowerJ = 2131100369;
    public static int colorLowerK = 2131100370;
    public static int colorLowerL = 2131100375;
    public static int colorLowerM = 2131100401;
    public static int colorLowerN = 2131100428;
    public static int colorLowerO = 2131100429;
    public static int colorLowerP = 2131100432;
}
