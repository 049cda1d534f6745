/*
 * Holds int ids sharing the upper half 0x7f08, declared in ascending numeric order with gaps
 * between runs. The fields are static but not final, so they are not compile-time constants and
 * cannot serve as case labels in a switch.
 */
package app.res2;

/*
 * resource ids of type 0x7f08
 */
public abstract class ResType08 {
    /**
     * Because the order is ascending, copying the fields in declaration order gives a sorted array
     * that binary search can use.
     */
    public static int id_7f080084 = 0x7f080084;
    public static int id_7f080086 = 0x7f080086;
    public static int id_7f0800b5 = 0x7f0800b5;
    public static int id_7f0800d5 = 0x7f0800d5;
    public static int id_7f0800d7 = 0x7f0800d7;
    public static int id_7f080112 = 0x7f080112;
    public static int id_7f080113 = 0x7f080113;
    public static int id_7f080114 = 0x7f080114;
    public static int id_7f080115 = 0x7f080115;
    public static int id_7f080119 = 0x7f080119;
    public static int id_7f080149 = 0x7f080149;
    public static int id_7f08014a = 0x7f08014a;
    public static int id_7f080194 = 0x7f080194;
    public static int id_7f0801a1 = 0x7f0801a1;
    public static int id_7f0801a2 = 0x7f0801a2;
    public static int id_7f0801a3 = 0x7f0801a3;
    public static int id_7f0801ab = 0x7f0801ab;
    public static int id_7f0801ac = 0x7f0801ac;
    public static int id_7f0801b0 = 0x7f0801b0;
    public static int id_7f0801b3 = 0x7f0801b3;
    public static int id_7f0801b4 = 0x7f0801b4;
    public static int id_7f0801b9 = 0x7f0801b9;
    public static int id_7f0801ba = 0x7f0801ba;
    public static int id_7f080251 = 0x7f080251;
    public static int id_7f080252 = 0x7f080252;
}
