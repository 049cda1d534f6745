/*
 * Holds int ids whose upper 16 bits are 0x7f12 as static, non-final fields, each set to the hex in
 * its name. Entry halves range from 0x001c to 0x0329. The lines interleave several ascending runs,
 * taking one field from each run in turn, so the order of declaration is not numeric order and
 * neither the first nor the last field marks a bound.
 */
package app.res2;

/*
 * resource ids of type 0x7f12
 */
public abstract class ResType12 {
    /**
     * The first three fields, 0x7f12009c, 0x7f12020d and 0x7f1202b4, open three runs that then
     * advance in turn, one field from each per group of three lines.
     */
    public static int id_7f12009c = 0x7f12009c;
    public static int id_7f12020d = 0x7f12020d;
    public static int id_7f1202b4 = 0x7f1202b4;
    public static int id_7f12009d = 0x7f12009d;
    public static int id_7f12020e = 0x7f12020e;
    public static int id_7f1202b5 = 0x7f1202b5;
    public static int id_7f12009e = 0x7f12009e;
    public static int id_7f12020f = 0x7f12020f;
    public static int id_7f1202bb = 0x7f1202bb;
    public static int id_7f1200a0 = 0x7f1200a0;
    public static int id_7f120211 = 0x7f120211;
    public static int id_7f1202bc = 0x7f1202bc;
    public static int id_7f1200a1 = 0x7f1200a1;
    public static int id_7f120212 = 0x7f120212;
    public static int id_7f1202c0 = 0x7f1202c0;
    public static int id_7f1200a6 = 0x7f1200a6;
    public static int id_7f120213 = 0x7f120213;
    public static int id_7f1202c5 = 0x7f1202c5;
    public static int id_7f1200b0 = 0x7f1200b0;
    public static int id_7f120214 = 0x7f120214;
    public static int id_7f1202c6 = 0x7f1202c6;
    public static int id_7f1200b5 = 0x7f1200b5;
    public static int id_7f120218 = 0x7f120218;
    public static int id_7f1202c8 = 0x7f1202c8;
    public static int id_7f1200c6 = 0x7f1200c6;
    public static int id_7f120219 = 0x7f120219;
    public static int id_7f1202ca = 0x7f1202ca;
    public static int id_7f1200c8 = 0x7f1200c8;
    public static int id_7f12021a = 0x7f12021a;
    public static int id_7f1202cd = 0x7f1202cd;
    public static int id_7f1200ca = 0x7f1200ca;
    public static int id_7f12021b = 0x7f12021b;
    public static int id_7f1202d0 = 0x7f1202d0;
    public static int id_7f1200cc = 0x7f1200cc;
    public static int id_7f12021c = 0x7f12021c;
    public static int id_7f1202d1 = 0x7f1202d1;
    public static int id_7f1200ce = 0x7f1200ce;
    public static int id_7f120225 = 0x7f120225;
    public static int id_7f1202d2 = 0x7f1202d2;
    public static int id_7f1200d4 = 0x7f1200d4;
    public static int id_7f120232 = 0x7f120232;
    public static int id_7f1202d3 = 0x7f1202d3;
    public static int id_7f1200d5 = 0x7f1200d5;
    public static int id_7f12023a = 0x7f12023a;
    public static int id_7f1202d5 = 0x7f1202d5;
    public static int id_7f1200ec = 0x7f1200ec;
    public static int id_7f12023c = 0x7f12023c;
    public static int id_7f1202d6 = 0x7f1202d6;
    public static int id_7f1200ee = 0x7f1200ee;
    public static int id_7f12023e = 0x7f12023e;
    public static int id_7f1202d7 = 0x7f1202d7;
    public static int id_7f1200ef = 0x7f1200ef;
    public static int id_7f120241 = 0x7f120241;
    public static int id_7f1202d8 = 0x7f1202d8;
    public static int id_7f1200f1 = 0x7f1200f1;
    public static int id_7f120242 = 0x7f120242;
    public static int id_7f1202d9 = 0x7f1202d9;
    public static int id_7f1200f2 = 0x7f1200f2;
    public static int id_7f120243 = 0x7f120243;
    public static int id_7f1202db = 0x7f1202db;
    public static int id_7f1200f4 = 0x7f1200f4;
    public static int id_7f120244 = 0x7f120244;
    public static int id_7f1202de = 0x7f1202de;
    public static int id_7f1200f5 = 0x7f1200f5;
    public static int id_7f120245 = 0x7f120245;
    public static int id_7f1202e1 = 0x7f1202e1;
    public static int id_7f1200f6 = 0x7f1200f6;
    public static int id_7f120248 = 0x7f120248;
    public static int id_7f1202e3 = 0x7f1202e3;
    public static int id_7f1200f7 = 0x7f1200f7;
    public static int id_7f12024c = 0x7f12024c;
    public static int id_7f1202eb = 0x7f1202eb;
    public static int id_7f1200f8 = 0x7f1200f8;
    public static int id_7f12024f = 0x7f12024f;
    public static int id_7f1202ec = 0x7f1202ec;
    public static int id_7f1200f9 = 0x7f1200f9;
    public static int id_7f120251 = 0x7f120251;
    public static int id_7f1202ed = 0x7f1202ed;
    /**
     * From here the groups grow to four lines: 0x7f12001c, the smallest value in the class with
     * entry half 28, opens a fourth run; it shares that entry half with 0x7f0c001c in ResType0C,
     * and only the upper half separates them.
     */
    public static int id_7f12001c = 0x7f12001c;
    public static int id_7f1200fa = 0x7f1200fa;
    public static int id_7f120252 = 0x7f120252;
    public static int id_7f1202ee = 0x7f1202ee;
    public static int id_7f120027 = 0x7f120027;
    public static int id_7f1200fd = 0x7f1200fd;
    public static int id_7f120255 = 0x7f120255;
    public static int id_7f1202f0 = 0x7f1202f0;
    public static int id_7f12002a = 0x7f12002a;
    public static int id_7f1200fe = 0x7f1200fe;
    public static int id_7f120256 = 0x7f120256;
    public static int id_7f1202f2 = 0x7f1202f2;
    public static int id_7f12002e = 0x7f12002e;
    public static int id_7f1200ff = 0x7f1200ff;
    public static int id_7f12025a = 0x7f12025a;
    public static int id_7f1202f4 = 0x7f1202f4;
    public static int id_7f120032 = 0x7f120032;
    /**
     * The next value above 0x7f120100 is 0x7f120140, so entry halves 0x0101 through 0x013f have no
     * field.
     */
    public static int id_7f120100 = 0x7f120100;
    public static int id_7f12025d = 0x7f12025d;
    public static int id_7f1202f5 = 0x7f1202f5;
    public static int id_7f120033 = 0x7f120033;
    public static int id_7f120140 = 0x7f120140;
    public static int id_7f120262 = 0x7f120262;
    public static int id_7f1202f6 = 0x7f1202f6;
    public static int id_7f120038 = 0x7f120038;
    public static int id_7f12014d = 0x7f12014d;
    public static int id_7f120267 = 0x7f120267;
    public static int id_7f1202fc = 0x7f1202fc;
    public static int id_7f12003b = 0x7f12003b;
    public static int id_7f1201a4 = 0x7f1201a4;
    public static int id_7f12026a = 0x7f12026a;
    public static int id_7f1202fd = 0x7f1202fd;
    public static int id_7f120058 = 0x7f120058;
    public static int id_7f1201b3 = 0x7f1201b3;
    public static int id_7f12026d = 0x7f12026d;
    public static int id_7f120302 = 0x7f120302;
    public static int id_7f12005b = 0x7f12005b;
    public static int id_7f1201b4 = 0x7f1201b4;
    public static int id_7f120270 = 0x7f120270;
    public static int id_7f120303 = 0x7f120303;
    public static int id_7f12005c = 0x7f12005c;
    public static int id_7f1201b5 = 0x7f1201b5;
    public static int id_7f120272 = 0x7f120272;
    public static int id_7f120315 = 0x7f120315;
    public static int id_7f12005d = 0x7f12005d;
    public static int id_7f1201b6 = 0x7f1201b6;
    public static int id_7f120275 = 0x7f120275;
    public static int id_7f120319 = 0x7f120319;
    public static int id_7f12005e = 0x7f12005e;
    public static int id_7f1201b7 = 0x7f1201b7;
    public static int id_7f120277 = 0x7f120277;
    public static int id_7f12031f = 0x7f12031f;
    public static int id_7f12005f = 0x7f12005f;
    public static int id_7f1201b8 = 0x7f1201b8;
    public static int id_7f120282 = 0x7f120282;
    public static int id_7f120320 = 0x7f120320;
    public static int id_7f120067 = 0x7f120067;
    public static int id_7f1201b9 = 0x7f1201b9;
    public static int id_7f120283 = 0x7f120283;
    public static int id_7f120321 = 0x7f120321;
    public static int id_7f120069 = 0x7f120069;
    public static int id_7f1201c2 = 0x7f1201c2;
    public static int id_7f120288 = 0x7f120288;
    public static int id_7f120322 = 0x7f120322;
    public static int id_7f12007e = 0x7f12007e;
    public static int id_7f1201c3 = 0x7f1201c3;
    public static int id_7f120289 = 0x7f120289;
    public static int id_7f120324 = 0x7f120324;
    public static int id_7f12007f = 0x7f12007f;
    public static int id_7f1201cd = 0x7f1201cd;
    public static int id_7f12028c = 0x7f12028c;
    public static int id_7f120325 = 0x7f120325;
    public static int id_7f120087 = 0x7f120087;
    public static int id_7f1201da = 0x7f1201da;
    public static int id_7f120292 = 0x7f120292;
    public static int id_7f120328 = 0x7f120328;
    public static int id_7f12008f = 0x7f12008f;
    public static int id_7f1201de = 0x7f1201de;
    public static int id_7f12029e = 0x7f12029e;
    public static int id_7f120329 = 0x7f120329;
    /**
     * The run that ended at 0x7f120329, the largest value in the class with entry half 809, has no
     * more fields, so the groups drop back to three lines.
     */
    public static int id_7f120095 = 0x7f120095;
    public static int id_7f1201ef = 0x7f1201ef;
    public static int id_7f12029f = 0x7f12029f;
    public static int id_7f120096 = 0x7f120096;
    public static int id_7f1201f6 = 0x7f1201f6;
    public static int id_7f1202a2 = 0x7f1202a2;
    public static int id_7f120097 = 0x7f120097;
    public static int id_7f1201f7 = 0x7f1201f7;
    public static int id_7f1202a6 = 0x7f1202a6;
    public static int id_7f120098 = 0x7f120098;
    public static int id_7f1201ff = 0x7f1201ff;
    public static int id_7f1202ae = 0x7f1202ae;
    public static int id_7f120099 = 0x7f120099;
    public static int id_7f120200 = 0x7f120200;
    public static int id_7f1202b0 = 0x7f1202b0;
    public static int id_7f12009a = 0x7f12009a;
    public static int id_7f120201 = 0x7f120201;
    /**
     * 0x7f1202b2 is declared last but is not the largest value; taking the final field as an upper
     * bound would miss ids up to 0x7f120329.
     */
    public static int id_7f1202b2 = 0x7f1202b2;
}
