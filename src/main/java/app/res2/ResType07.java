package app.res2;

/*
 * resource ids of type 0x7f07
 */
public abstract class ResType07 {
    /**
     * This is the only entry of type 0x07, and 0x7f0700ac is entry 0x00ac of it.
     */
    public static int id_7f0700ac = 0x7f0700ac;
}
