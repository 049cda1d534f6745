/*
 * Groups six int ids whose upper 16 bits are 0x7f03, each static field set to the exact hex value
 * written in its name.
 */
package app.res2;

/*
 * resource ids of type 0x7f03
 */
public abstract class ResType03 {
    public static int id_7f030000 = 0x7f030000;
    public static int id_7f030001 = 0x7f030001;
    public static int id_7f030010 = 0x7f030010;
    public static int id_7f030012 = 0x7f030012;
    public static int id_7f030015 = 0x7f030015;
    public static int id_7f030017 = 0x7f030017;
}
