package app.res2;

/*
 * resource ids of type 0x7f11
 */
public abstract class ResType11 {
    /**
     * Only entries 0x0002 and 0x0003 are declared, and their values differ by exactly 1.
     */
    public static int id_7f110002 = 0x7f110002;
    public static int id_7f110003 = 0x7f110003;
}
