/*
 * Holds eight consecutive ids from 0x7f150003 to 0x7f15000a, so id_7f150003 plus k, for k from 0
 * to 7, gives each value.
 */
package app.res2;

/*
 * resource ids of type 0x7f15
 */
public abstract class ResType15 {
    public static int id_7f150003 = 0x7f150003;
    public static int id_7f150004 = 0x7f150004;
    public static int id_7f150005 = 0x7f150005;
    public static int id_7f150006 = 0x7f150006;
    public static int id_7f150007 = 0x7f150007;
    public static int id_7f150008 = 0x7f150008;
    public static int id_7f150009 = 0x7f150009;
    public static int id_7f15000a = 0x7f15000a;
}
