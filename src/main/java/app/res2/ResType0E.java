/*
 * Holds four consecutive int ids, 0x7f0e0001 through 0x7f0e0004, each equal to the hex in its
 * field name.
 */
package app.res2;

/*
 * resource ids of type 0x7f0e
 */
public abstract class ResType0E {
    public static int id_7f0e0001 = 0x7f0e0001;
    public static int id_7f0e0002 = 0x7f0e0002;
    public static int id_7f0e0003 = 0x7f0e0003;
    public static int id_7f0e0004 = 0x7f0e0004;
}
