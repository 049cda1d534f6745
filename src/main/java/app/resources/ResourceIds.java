/*
 * Holds public static int arrays and int constants with no logic; every field is non-final, so any
 * code can reassign or change them at runtime.
 */
package app.resources;

public abstract class ResourceIds {
    /**
     * Each array lists its values in ascending order, and attrsGroupX repeats 16842960 from
     * attrsGroupA.
     */
    public static int[] attrsGroupA =
            new int[] {
                    16842960,
                    2130968983,
                    2130969051,
                    2130969064,
                    2130969273,
                    2130969596,
                    2130969597,
                    2130969598,
                    2130969599,
                    2130969600,
                    2130969646
            };
    public static int[] attrsGroupM =
            new int[] {
                    16842755,
                    16843245,
                    2130968649,
                    2130969541
            };
    public static int[] attrsGroupR =
            new int[] {
                    16844014,
                    2130968578,
                    2130969470,
                    2130969967
            };
    public static int[] attrsGroupV = new int[] {2130969736};
    public static int[] attrsGroupX =
            new int[] {16842753, 16842960, 2130969652};
    /**
     * The constants are small integers that repeat across groups: styleB through styleL run 0 to
     * 10 without gaps, while styleA and styleD are both 2, so a value alone does not identify
     * which constant produced it.
     */
    public static int styleA = 2;
    public static int styleB = 0;
    public static int styleC = 1;
    public static int styleD = 2;
    public static int styleE = 3;
    public static int styleF = 4;
    public static int styleG = 5;
    public static int styleH = 6;
    public static int styleI = 7;
    public static int styleJ = 8;
    public static int styleK = 9;
    public static int styleL = 10;
    public static int styleN = 0;
    public static int styleO = 1;
    public static int styleP = 2;
    public static int styleQ = 3;
    public static int styleS = 1;
    public static int styleT = 2;
    public static int styleU = 3;
    public static int styleW = 0;
    public static int styleY = 0;
    public static int styleZ = 1;
}
