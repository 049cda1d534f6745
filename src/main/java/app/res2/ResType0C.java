/*
 * Holds int ids whose upper 16 bits are 0x7f0c as static, non-final fields, each set to the hex in
 * its name. Every entry half lies between 0x001c and 0x00e4, so it fits in a single byte. The
 * fields begin in ascending order and later alternate between two ascending runs, so declaration
 * order is not numeric order.
 */
package app.res2;

/*
 * resource ids of type 0x7f0c
 */
public abstract class ResType0C {
    /**
     * The first field, 0x7f0c004d, is numerically next to the last one, 0x7f0c004c, so closeness
     * in value says nothing about position in the class.
     */
    public static int id_7f0c004d = 0x7f0c004d;
    public static int id_7f0c004f = 0x7f0c004f;
    public static int id_7f0c0050 = 0x7f0c0050;
    public static int id_7f0c0051 = 0x7f0c0051;
    public static int id_7f0c0052 = 0x7f0c0052;
    public static int id_7f0c0053 = 0x7f0c0053;
    public static int id_7f0c0054 = 0x7f0c0054;
    public static int id_7f0c0055 = 0x7f0c0055;
    public static int id_7f0c0056 = 0x7f0c0056;
    public static int id_7f0c005a = 0x7f0c005a;
    /**
     * The next value above 0x7f0c006f is 0x7f0c00b2, so entry halves 0x0070 through 0x00b1 have no
     * field.
     */
    public static int id_7f0c006f = 0x7f0c006f;
    public static int id_7f0c00b2 = 0x7f0c00b2;
    public static int id_7f0c00b3 = 0x7f0c00b3;
    public static int id_7f0c00b4 = 0x7f0c00b4;
    public static int id_7f0c00b5 = 0x7f0c00b5;
    public static int id_7f0c00b6 = 0x7f0c00b6;
    public static int id_7f0c00b7 = 0x7f0c00b7;
    public static int id_7f0c00b8 = 0x7f0c00b8;
    public static int id_7f0c00b9 = 0x7f0c00b9;
    public static int id_7f0c00ba = 0x7f0c00ba;
    public static int id_7f0c00bb = 0x7f0c00bb;
    public static int id_7f0c00bc = 0x7f0c00bc;
    public static int id_7f0c00bd = 0x7f0c00bd;
    public static int id_7f0c00be = 0x7f0c00be;
    public static int id_7f0c00bf = 0x7f0c00bf;
    public static int id_7f0c00c0 = 0x7f0c00c0;
    /**
     * From here the fields alternate: 0x7f0c001c, the smallest value in the class at entry half
     * 28, sits between 0x7f0c00c0 and 0x7f0c00c1, and the low run continues on every other line.
     */
    public static int id_7f0c001c = 0x7f0c001c;
    public static int id_7f0c00c1 = 0x7f0c00c1;
    public static int id_7f0c001d = 0x7f0c001d;
    public static int id_7f0c00c2 = 0x7f0c00c2;
    public static int id_7f0c001e = 0x7f0c001e;
    public static int id_7f0c00c3 = 0x7f0c00c3;
    public static int id_7f0c001f = 0x7f0c001f;
    public static int id_7f0c00c4 = 0x7f0c00c4;
    public static int id_7f0c0020 = 0x7f0c0020;
    public static int id_7f0c00c5 = 0x7f0c00c5;
    public static int id_7f0c0021 = 0x7f0c0021;
    public static int id_7f0c00c6 = 0x7f0c00c6;
    public static int id_7f0c0022 = 0x7f0c0022;
    public static int id_7f0c00c7 = 0x7f0c00c7;
    public static int id_7f0c0023 = 0x7f0c0023;
    public static int id_7f0c00c8 = 0x7f0c00c8;
    public static int id_7f0c0024 = 0x7f0c0024;
    public static int id_7f0c00c9 = 0x7f0c00c9;
    public static int id_7f0c0025 = 0x7f0c0025;
    /**
     * The high run jumps from 0x00c9 to 0x00cf, leaving 0x00ca through 0x00ce without a field,
     * while the low run keeps stepping by one.
     */
    public static int id_7f0c00cf = 0x7f0c00cf;
    public static int id_7f0c0026 = 0x7f0c0026;
    public static int id_7f0c00d0 = 0x7f0c00d0;
    public static int id_7f0c0027 = 0x7f0c0027;
    public static int id_7f0c00d1 = 0x7f0c00d1;
    public static int id_7f0c0028 = 0x7f0c0028;
    public static int id_7f0c00d2 = 0x7f0c00d2;
    public static int id_7f0c0029 = 0x7f0c0029;
    public static int id_7f0c00d3 = 0x7f0c00d3;
    public static int id_7f0c002a = 0x7f0c002a;
    public static int id_7f0c00d4 = 0x7f0c00d4;
    public static int id_7f0c002b = 0x7f0c002b;
    public static int id_7f0c00d5 = 0x7f0c00d5;
    /**
     * The low run jumps from 0x002b to 0x0034 here, so entry halves 0x002c through 0x0033 have no
     * field.
     */
    public static int id_7f0c0034 = 0x7f0c0034;
    public static int id_7f0c00d6 = 0x7f0c00d6;
    public static int id_7f0c0035 = 0x7f0c0035;
    public static int id_7f0c00da = 0x7f0c00da;
    public static int id_7f0c0036 = 0x7f0c0036;
    public static int id_7f0c00db = 0x7f0c00db;
    public static int id_7f0c0037 = 0x7f0c0037;
    public static int id_7f0c00df = 0x7f0c00df;
    public static int id_7f0c0038 = 0x7f0c0038;
    public static int id_7f0c00e0 = 0x7f0c00e0;
    public static int id_7f0c0039 = 0x7f0c0039;
    public static int id_7f0c00e1 = 0x7f0c00e1;
    public static int id_7f0c003a = 0x7f0c003a;
    public static int id_7f0c00e2 = 0x7f0c00e2;
    public static int id_7f0c004a = 0x7f0c004a;
    public static int id_7f0c00e3 = 0x7f0c00e3;
    public static int id_7f0c004b = 0x7f0c004b;
    /**
     * 0x7f0c00e4 is the largest value in the class, entry half 228 decimal, yet it is declared
     * before the last field.
     */
    public static int id_7f0c00e4 = 0x7f0c00e4;
    public static int id_7f0c004c = 0x7f0c004c;
}
