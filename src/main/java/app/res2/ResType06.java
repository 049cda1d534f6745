/*
 * Holds int ids sharing the upper half 0x7f06 as static, non-final fields, declared in ascending
 * numeric order.
 */
package app.res2;

/*
 * resource ids of type 0x7f06
 */
public abstract class ResType06 {
    public static int id_7f060031 = 0x7f060031;
    public static int id_7f060075 = 0x7f060075;
    public static int id_7f060077 = 0x7f060077;
    public static int id_7f060078 = 0x7f060078;
    public static int id_7f060079 = 0x7f060079;
    public static int id_7f06007a = 0x7f06007a;
    public static int id_7f06007b = 0x7f06007b;
    /**
     * The entry half jumps from 0x007b to 0x0314, so no id here follows from another by a fixed
     * step.
     */
    public static int id_7f060314 = 0x7f060314;
    public static int id_7f060316 = 0x7f060316;
    public static int id_7f06031f = 0x7f06031f;
    public static int id_7f060320 = 0x7f060320;
    public static int id_7f060321 = 0x7f060321;
    public static int id_7f060322 = 0x7f060322;
}
