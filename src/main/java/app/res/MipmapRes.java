/*
 * Holds 11 mutable public static int values, mipmapA to mipmapK, rising strictly with the letter;
 * mipmapA at 2131230895 sits well below the rest.
 */
package app.res;

public abstract class MipmapRes {

    public static int mipmapA = 2131230895;
    public static int mipmapB = 2131231229;
    public static int mipmapC = 2131231231;
    public static int mipmapD = 2131231259;
    public static int mipmapE = 2131231260;
    public static int mipmapF = 2131231261;
    public static int mipmapG = 2131231270;
    public static int mipmapH = 2131231271;
    public static int mipmapI = 2131231273;
    public static int mipmapJ = 2131231279;
    public static int mipmapK = 2131231295;

}
