/*
 * Holds the int ids whose upper 16 bits are 0x7f09, one public static field per id, each set to
 * the hex value spelled in its name. The class is abstract and declares only static fields, so it
 * cannot be instantiated directly and is read through the class name. The fields are not final, so
 * they are not compile-time constants: the class is initialized on the first read of any of them,
 * each read fetches the field, and a switch cannot use them as case labels.
 */
package app.res2;

/*
 * resource ids of type 0x7f09
 */
public abstract class ResType09 {
    /**
     * Each value splits into a type half and an entry half: 0x7f090089 carries 0x7f09 in the upper
     * 16 bits and 0x0089, decimal 137, in the lower 16.
     */
    public static int id_7f090089 = 0x7f090089;
    public static int id_7f09015c = 0x7f09015c;
    public static int id_7f090226 = 0x7f090226;
    public static int id_7f090304 = 0x7f090304;
    public static int id_7f090338 = 0x7f090338;
    public static int id_7f09036d = 0x7f09036d;
    /**
     * Declaration order is not numeric order: 0x7f09008a follows 0x7f09036d, so code that needs
     * the ids sorted must sort them itself rather than rely on field order.
     */
    public static int id_7f09008a = 0x7f09008a;
    public static int id_7f09015e = 0x7f09015e;
    public static int id_7f090230 = 0x7f090230;
    public static int id_7f090305 = 0x7f090305;
    public static int id_7f090339 = 0x7f090339;
    public static int id_7f09036e = 0x7f09036e;
    /**
     * The leading byte 0x7f is below 0x80, so every id here is a positive int, and signed
     * comparison or widening to long keeps their numeric order.
     */
    public static int id_7f09008b = 0x7f09008b;
    public static int id_7f09015f = 0x7f09015f;
    public static int id_7f09023b = 0x7f09023b;
    public static int id_7f090306 = 0x7f090306;
    public static int id_7f09033a = 0x7f09033a;
    public static int id_7f09036f = 0x7f09036f;
    public static int id_7f090092 = 0x7f090092;
    public static int id_7f090160 = 0x7f090160;
    public static int id_7f09024a = 0x7f09024a;
    public static int id_7f090307 = 0x7f090307;
    public static int id_7f09033b = 0x7f09033b;
    public static int id_7f090370 = 0x7f090370;
    public static int id_7f090093 = 0x7f090093;
    public static int id_7f090161 = 0x7f090161;
    public static int id_7f09024c = 0x7f09024c;
    public static int id_7f090308 = 0x7f090308;
    public static int id_7f09033c = 0x7f09033c;
    public static int id_7f090371 = 0x7f090371;
    public static int id_7f090095 = 0x7f090095;
    public static int id_7f09016e = 0x7f09016e;
    public static int id_7f09024d = 0x7f09024d;
    public static int id_7f090309 = 0x7f090309;
    public static int id_7f09033d = 0x7f09033d;
    public static int id_7f090372 = 0x7f090372;
    /**
     * The entry halves have gaps, such as 0x0095 followed in value by 0x00e9, so no id can be
     * computed from another by adding a fixed step; read the field by name.
     */
    public static int id_7f0900e9 = 0x7f0900e9;
    public static int id_7f090170 = 0x7f090170;
    public static int id_7f09024e = 0x7f09024e;
    public static int id_7f09030a = 0x7f09030a;
    public static int id_7f09033e = 0x7f09033e;
    public static int id_7f090373 = 0x7f090373;
    public static int id_7f0900ea = 0x7f0900ea;
    public static int id_7f090171 = 0x7f090171;
    public static int id_7f09024f = 0x7f09024f;
    public static int id_7f09030b = 0x7f09030b;
    public static int id_7f09033f = 0x7f09033f;
    public static int id_7f090374 = 0x7f090374;
    public static int id_7f0900eb = 0x7f0900eb;
    public static int id_7f090174 = 0x7f090174;
    public static int id_7f090250 = 0x7f090250;
    public static int id_7f09030c = 0x7f09030c;
    public static int id_7f090340 = 0x7f090340;
    public static int id_7f090375 = 0x7f090375;
    public static int id_7f0900ec = 0x7f0900ec;
    public static int id_7f090177 = 0x7f090177;
    public static int id_7f090251 = 0x7f090251;
    public static int id_7f09030d = 0x7f09030d;
    public static int id_7f090341 = 0x7f090341;
    public static int id_7f090376 = 0x7f090376;
    /**
     * Field names are unique within the class and each value equals its name, so as long as no
     * field is reassigned, a lookup from value back to field finds one match.
     */
    public static int id_7f0900ed = 0x7f0900ed;
    public static int id_7f090178 = 0x7f090178;
    public static int id_7f090252 = 0x7f090252;
    public static int id_7f09030e = 0x7f09030e;
    public static int id_7f090342 = 0x7f090342;
    public static int id_7f09037f = 0x7f09037f;
    public static int id_7f0900ee = 0x7f0900ee;
    public static int id_7f090179 = 0x7f090179;
    public static int id_7f090254 = 0x7f090254;
    public static int id_7f09030f = 0x7f09030f;
    public static int id_7f090343 = 0x7f090343;
    public static int id_7f090380 = 0x7f090380;
    public static int id_7f0900f7 = 0x7f0900f7;
    public static int id_7f09017b = 0x7f09017b;
    public static int id_7f090255 = 0x7f090255;
    public static int id_7f090310 = 0x7f090310;
    public static int id_7f090344 = 0x7f090344;
    public static int id_7f090381 = 0x7f090381;
    public static int id_7f0900f8 = 0x7f0900f8;
    public static int id_7f09017f = 0x7f09017f;
    public static int id_7f09025b = 0x7f09025b;
    public static int id_7f090311 = 0x7f090311;
    public static int id_7f090345 = 0x7f090345;
    public static int id_7f090382 = 0x7f090382;
    public static int id_7f0900fc = 0x7f0900fc;
    public static int id_7f090181 = 0x7f090181;
    public static int id_7f09025d = 0x7f09025d;
    public static int id_7f090312 = 0x7f090312;
    public static int id_7f090346 = 0x7f090346;
    public static int id_7f090383 = 0x7f090383;
    public static int id_7f090109 = 0x7f090109;
    public static int id_7f090182 = 0x7f090182;
    public static int id_7f09025e = 0x7f09025e;
    public static int id_7f090313 = 0x7f090313;
    public static int id_7f090347 = 0x7f090347;
    public static int id_7f090389 = 0x7f090389;
    public static int id_7f090114 = 0x7f090114;
    public static int id_7f090183 = 0x7f090183;
    public static int id_7f09025f = 0x7f09025f;
    /**
     * id_7f090314 shares the entry half 0x0314 with id_7f060314 in ResType06; only the upper half
     * tells them apart, so a map keyed on the low 16 bits alone would merge the two.
     */
    public static int id_7f090314 = 0x7f090314;
    public static int id_7f090348 = 0x7f090348;
    /**
     * 0x7f090396 is the largest value in the class, with entry half 0x0396, decimal 918.
     */
    public static int id_7f090396 = 0x7f090396;
    public static int id_7f090115 = 0x7f090115;
    public static int id_7f090184 = 0x7f090184;
    public static int id_7f090260 = 0x7f090260;
    public static int id_7f090315 = 0x7f090315;
    public static int id_7f090349 = 0x7f090349;
    public static int id_7f09011c = 0x7f09011c;
    public static int id_7f090187 = 0x7f090187;
    public static int id_7f090261 = 0x7f090261;
    public static int id_7f090316 = 0x7f090316;
    public static int id_7f09034a = 0x7f09034a;
    public static int id_7f09013b = 0x7f09013b;
    public static int id_7f09018a = 0x7f09018a;
    public static int id_7f090262 = 0x7f090262;
    public static int id_7f090317 = 0x7f090317;
    public static int id_7f09034b = 0x7f09034b;
    public static int id_7f09013c = 0x7f09013c;
    public static int id_7f09018b = 0x7f09018b;
    /**
     * A read of these fields from another class compiles to a field access rather than a copied
     * literal, so changing an initializer here takes effect in callers without recompiling them.
     */
    public static int id_7f090287 = 0x7f090287;
    public static int id_7f090318 = 0x7f090318;
    public static int id_7f09034c = 0x7f09034c;
    public static int id_7f09013d = 0x7f09013d;
    public static int id_7f09018d = 0x7f09018d;
    public static int id_7f090288 = 0x7f090288;
    public static int id_7f090319 = 0x7f090319;
    public static int id_7f09034d = 0x7f09034d;
    public static int id_7f09013e = 0x7f09013e;
    public static int id_7f09018e = 0x7f09018e;
    public static int id_7f090289 = 0x7f090289;
    public static int id_7f09031a = 0x7f09031a;
    public static int id_7f09034e = 0x7f09034e;
    public static int id_7f09013f = 0x7f09013f;
    public static int id_7f09018f = 0x7f09018f;
    public static int id_7f090298 = 0x7f090298;
    public static int id_7f09031b = 0x7f09031b;
    public static int id_7f09034f = 0x7f09034f;
    public static int id_7f090140 = 0x7f090140;
    public static int id_7f090190 = 0x7f090190;
    public static int id_7f090299 = 0x7f090299;
    public static int id_7f09031c = 0x7f09031c;
    public static int id_7f090350 = 0x7f090350;
    public static int id_7f090141 = 0x7f090141;
    public static int id_7f090191 = 0x7f090191;
    public static int id_7f09029a = 0x7f09029a;
    public static int id_7f09031d = 0x7f09031d;
    public static int id_7f090351 = 0x7f090351;
    /**
     * 0x7f090046 is the smallest value in the class, entry half 0x0046 or 70, so every id declared
     * here lies between 0x7f090046 and 0x7f090396 inclusive.
     */
    public static int id_7f090046 = 0x7f090046;
    public static int id_7f090142 = 0x7f090142;
    public static int id_7f090192 = 0x7f090192;
    public static int id_7f09029b = 0x7f09029b;
    public static int id_7f09031e = 0x7f09031e;
    public static int id_7f090353 = 0x7f090353;
    public static int id_7f090047 = 0x7f090047;
    public static int id_7f090143 = 0x7f090143;
    public static int id_7f090193 = 0x7f090193;
    public static int id_7f09029c = 0x7f09029c;
    public static int id_7f09031f = 0x7f09031f;
    public static int id_7f090354 = 0x7f090354;
    public static int id_7f090048 = 0x7f090048;
    public static int id_7f090144 = 0x7f090144;
    public static int id_7f090194 = 0x7f090194;
    public static int id_7f09029d = 0x7f09029d;
    /**
     * The entry halves 0x0320 through 0x0322 also appear in ResType06 and ResType12 under their
     * own upper halves, giving three distinct ints for each of these entry halves.
     */
    public static int id_7f090320 = 0x7f090320;
    public static int id_7f090355 = 0x7f090355;
    public static int id_7f090049 = 0x7f090049;
    public static int id_7f090145 = 0x7f090145;
    public static int id_7f090195 = 0x7f090195;
    public static int id_7f09029e = 0x7f09029e;
    public static int id_7f090321 = 0x7f090321;
    public static int id_7f090356 = 0x7f090356;
    public static int id_7f09004a = 0x7f09004a;
    public static int id_7f090146 = 0x7f090146;
    public static int id_7f090199 = 0x7f090199;
    public static int id_7f09029f = 0x7f09029f;
    public static int id_7f090322 = 0x7f090322;
    public static int id_7f090357 = 0x7f090357;
    public static int id_7f09004b = 0x7f09004b;
    public static int id_7f090147 = 0x7f090147;
    public static int id_7f09019a = 0x7f09019a;
    public static int id_7f0902ab = 0x7f0902ab;
    public static int id_7f090323 = 0x7f090323;
    public static int id_7f090358 = 0x7f090358;
    public static int id_7f09004c = 0x7f09004c;
    public static int id_7f090148 = 0x7f090148;
    public static int id_7f0901b5 = 0x7f0901b5;
    public static int id_7f0902b9 = 0x7f0902b9;
    public static int id_7f090324 = 0x7f090324;
    public static int id_7f090359 = 0x7f090359;
    public static int id_7f09004e = 0x7f09004e;
    public static int id_7f090149 = 0x7f090149;
    public static int id_7f0901b6 = 0x7f0901b6;
    public static int id_7f0902bb = 0x7f0902bb;
    public static int id_7f090325 = 0x7f090325;
    public static int id_7f09035a = 0x7f09035a;
    public static int id_7f090051 = 0x7f090051;
    public static int id_7f09014a = 0x7f09014a;
    public static int id_7f0901b7 = 0x7f0901b7;
    public static int id_7f0902bc = 0x7f0902bc;
    public static int id_7f090326 = 0x7f090326;
    public static int id_7f09035b = 0x7f09035b;
    /**
     * Values 0x7f090077 through 0x7f090082 form an unbroken run, but 0x7f090083 has no field, so a
     * loop stepping through that range by one would reach a value declared nowhere here.
     */
    public static int id_7f090077 = 0x7f090077;
    public static int id_7f09014b = 0x7f09014b;
    public static int id_7f0901b8 = 0x7f0901b8;
    public static int id_7f0902bd = 0x7f0902bd;
    public static int id_7f090327 = 0x7f090327;
    public static int id_7f09035c = 0x7f09035c;
    public static int id_7f090078 = 0x7f090078;
    public static int id_7f09014c = 0x7f09014c;
    public static int id_7f0901b9 = 0x7f0901b9;
    public static int id_7f0902be = 0x7f0902be;
    public static int id_7f090328 = 0x7f090328;
    public static int id_7f09035d = 0x7f09035d;
    public static int id_7f090079 = 0x7f090079;
    public static int id_7f09014d = 0x7f09014d;
    public static int id_7f0901ba = 0x7f0901ba;
    public static int id_7f0902bf = 0x7f0902bf;
    public static int id_7f090329 = 0x7f090329;
    public static int id_7f09035e = 0x7f09035e;
    public static int id_7f09007a = 0x7f09007a;
    public static int id_7f09014e = 0x7f09014e;
    public static int id_7f0901be = 0x7f0901be;
    public static int id_7f0902c0 = 0x7f0902c0;
    public static int id_7f09032a = 0x7f09032a;
    public static int id_7f09035f = 0x7f09035f;
    public static int id_7f09007b = 0x7f09007b;
    public static int id_7f09014f = 0x7f09014f;
    public static int id_7f0901bf = 0x7f0901bf;
    public static int id_7f0902c1 = 0x7f0902c1;
    public static int id_7f09032b = 0x7f09032b;
    public static int id_7f090360 = 0x7f090360;
    public static int id_7f09007c = 0x7f09007c;
    public static int id_7f090150 = 0x7f090150;
    public static int id_7f0901c1 = 0x7f0901c1;
    public static int id_7f0902c3 = 0x7f0902c3;
    public static int id_7f09032c = 0x7f09032c;
    public static int id_7f090361 = 0x7f090361;
    public static int id_7f09007d = 0x7f09007d;
    public static int id_7f090151 = 0x7f090151;
    public static int id_7f0901c2 = 0x7f0901c2;
    public static int id_7f0902c4 = 0x7f0902c4;
    public static int id_7f09032d = 0x7f09032d;
    public static int id_7f090362 = 0x7f090362;
    public static int id_7f09007e = 0x7f09007e;
    public static int id_7f090152 = 0x7f090152;
    public static int id_7f0901c3 = 0x7f0901c3;
    public static int id_7f0902c5 = 0x7f0902c5;
    public static int id_7f09032e = 0x7f09032e;
    public static int id_7f090363 = 0x7f090363;
    public static int id_7f09007f = 0x7f09007f;
    public static int id_7f090153 = 0x7f090153;
    public static int id_7f0901c6 = 0x7f0901c6;
    public static int id_7f0902c6 = 0x7f0902c6;
    public static int id_7f09032f = 0x7f09032f;
    public static int id_7f090364 = 0x7f090364;
    public static int id_7f090080 = 0x7f090080;
    public static int id_7f090154 = 0x7f090154;
    public static int id_7f0901eb = 0x7f0901eb;
    public static int id_7f0902c7 = 0x7f0902c7;
    public static int id_7f090330 = 0x7f090330;
    public static int id_7f090365 = 0x7f090365;
    public static int id_7f090081 = 0x7f090081;
    public static int id_7f090155 = 0x7f090155;
    public static int id_7f0901ec = 0x7f0901ec;
    public static int id_7f0902df = 0x7f0902df;
    public static int id_7f090331 = 0x7f090331;
    public static int id_7f090366 = 0x7f090366;
    public static int id_7f090082 = 0x7f090082;
    public static int id_7f090156 = 0x7f090156;
    public static int id_7f0901ee = 0x7f0901ee;
    public static int id_7f0902e0 = 0x7f0902e0;
    public static int id_7f090332 = 0x7f090332;
    public static int id_7f090367 = 0x7f090367;
    /**
     * Assigning a new value to any of these fields changes it for every reader of this class in
     * the same class loader and leaves the name no longer matching the value.
     */
    public static int id_7f090084 = 0x7f090084;
    public static int id_7f090157 = 0x7f090157;
    public static int id_7f0901ef = 0x7f0901ef;
    public static int id_7f0902f2 = 0x7f0902f2;
    public static int id_7f090333 = 0x7f090333;
    public static int id_7f090368 = 0x7f090368;
    public static int id_7f090085 = 0x7f090085;
    public static int id_7f090158 = 0x7f090158;
    public static int id_7f0901f0 = 0x7f0901f0;
    public static int id_7f0902f3 = 0x7f0902f3;
    public static int id_7f090334 = 0x7f090334;
    public static int id_7f090369 = 0x7f090369;
    public static int id_7f090086 = 0x7f090086;
    public static int id_7f090159 = 0x7f090159;
    public static int id_7f0901f1 = 0x7f0901f1;
    public static int id_7f0902f4 = 0x7f0902f4;
    public static int id_7f090335 = 0x7f090335;
    public static int id_7f09036a = 0x7f09036a;
    public static int id_7f090087 = 0x7f090087;
    public static int id_7f09015a = 0x7f09015a;
    public static int id_7f0901f2 = 0x7f0901f2;
    public static int id_7f090302 = 0x7f090302;
    public static int id_7f090336 = 0x7f090336;
    public static int id_7f09036b = 0x7f09036b;
    public static int id_7f090088 = 0x7f090088;
    public static int id_7f09015b = 0x7f09015b;
    public static int id_7f0901ff = 0x7f0901ff;
    public static int id_7f090303 = 0x7f090303;
    public static int id_7f090337 = 0x7f090337;
    /**
     * The initializers are plain literals that refer to no other field, so their textual order has
     * no effect on the values each field ends up with.
     */
    public static int id_7f09036c = 0x7f09036c;
}
