/*
 * Turns a calendar date into sky positions. calcJD gives the Julian day, sunPosition the sun's
 * longitude for it, and moonPosition the moon's longitude, sign, age and phase, using the sun's
 * result to measure the age. Both position functions convert the day to dynamical-time centuries
 * and wrap each longitude with normalize before signOf picks a sign. No state is kept between
 * calls.
 */
package com.ixnora.of.couple.moony.data.astronomy

import java.util.Date
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

/**
 * Low-precision positions of the sun and the moon (after Meeus, "Astronomical Algorithms":
 * chapter 7 for the Julian day, 25 for the sun, the main periodic terms of chapter 47 for the
 * moon). The moon's longitude is good to about 0.01 degree, a minute or two of its motion.
 * Times are Julian days in UT.
 */
object Astronomy {

    /** Tropical signs in order of ecliptic longitude, 30 degrees each, starting at 0 degrees. */
    private val SIGNS = arrayOf(
        "aries", "taurus", "gemini", "cancer", "leo", "virgo",
        "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"
    )

    /**
     * Main periodic terms of the moon's longitude: multiples of D, M, M', F and the amplitude in
     * millionths of a degree.
     */
    private val MOON_TERMS = arrayOf(
        intArrayOf(0, 0, 1, 0, 6288774), intArrayOf(2, 0, -1, 0, 1274027),
        intArrayOf(2, 0, 0, 0, 658314), intArrayOf(0, 0, 2, 0, 213618),
        intArrayOf(0, 1, 0, 0, -185116), intArrayOf(0, 0, 0, 2, -114332),
        intArrayOf(2, 0, -2, 0, 58793), intArrayOf(2, -1, -1, 0, 57066),
        intArrayOf(2, 0, 1, 0, 53322), intArrayOf(2, -1, 0, 0, 45758),
        intArrayOf(0, 1, -1, 0, -40923), intArrayOf(1, 0, 0, 0, -34720),
        intArrayOf(0, 1, 1, 0, -30383), intArrayOf(2, 0, 0, -2, 15327),
        intArrayOf(0, 0, 1, 2, -12528), intArrayOf(0, 0, 1, -2, 10980),
        intArrayOf(4, 0, -1, 0, 10675), intArrayOf(0, 0, 3, 0, 10034),
        intArrayOf(4, 0, -2, 0, 8548), intArrayOf(2, 1, -1, 0, -7888),
        intArrayOf(2, 1, 0, 0, -6766), intArrayOf(1, 0, -1, 0, -5163),
        intArrayOf(1, 1, 0, 0, 4987), intArrayOf(2, -1, 1, 0, 4036),
        intArrayOf(2, 0, 2, 0, 3994), intArrayOf(4, 0, 0, 0, 3861),
        intArrayOf(2, 0, -3, 0, 3665), intArrayOf(0, 1, -2, 0, -2689),
        intArrayOf(2, 0, -1, 2, -2602), intArrayOf(2, -1, -2, 0, 2390),
        intArrayOf(1, 0, 1, 0, -2348), intArrayOf(2, -2, 0, 0, 2236),
        intArrayOf(0, 1, 2, 0, -2120), intArrayOf(0, 2, 0, 0, -2069),
        intArrayOf(2, -2, -1, 0, 2048), intArrayOf(2, 0, 1, -2, -1773),
        intArrayOf(2, 0, 0, 2, -1595), intArrayOf(4, -1, -1, 0, 1215),
        intArrayOf(0, 0, 2, 2, -1110), intArrayOf(3, 0, -1, 0, -892),
        intArrayOf(2, 1, 1, 0, -810), intArrayOf(4, -1, -2, 0, 759),
        intArrayOf(0, 2, -1, 0, -713), intArrayOf(2, 2, -1, 0, -700),
        intArrayOf(2, 1, -2, 0, 691), intArrayOf(2, -1, 0, -2, 596),
        intArrayOf(4, 0, 1, 0, 549), intArrayOf(0, 0, 4, 0, 537),
        intArrayOf(4, -1, 0, 0, 520), intArrayOf(1, 0, -2, 0, -487)
    )

    /**
     * sin takes radians, so every angle is multiplied by this first.
     */
    private const val DEG = PI / 180.0

    /** A position on the ecliptic, and the moon's state derived from it. */
    class Coor {
        /** Apparent ecliptic longitude in degrees, 0 until 360. */
        var lon: Double = 0.0
        /** Zodiac sign id of the longitude. */
        var sign: String? = null
        /** Elongation of the moon from the sun in radians, 0 (new) until 2 pi; pi is full. */
        var moonAge: Double = 0.0
        /** 0 new, 1 to 3 waxing, 4 full, 5 to 7 waning. */
        var moonPhase: Int = 0
        var moonPeakTime: Date? = null
        var signSwitchTime: Date? = null
    }

    /** Julian day at 0h UT of a Gregorian calendar date. */
    fun calcJD(day: Int, month: Int, year: Int): Double {
        var y = year
        var m = month
        // January and February count as months 13 and 14 of the year before, putting the leap day
        // at the end of the counted year.
        if (m <= 2) {
            y -= 1
            m += 12
        }
        val a = floor(y / 100.0)
        val b = 2 - a + floor(a / 4)
        // For 1 January 2000: y 1999, m 13, a 19, b -13, floor(365.25 * 6715) = 2452653 and
        // floor(30.6001 * 14) = 428. So 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5, half a day
        // before the epoch used by centuries.
        return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + day + b - 1524.5
    }

    /** Sun's apparent longitude at the Julian day (UT). */
    fun sunPosition(jd: Double): Coor {
        val t = centuries(jd)
        val l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t
        val m = (357.52911 + 35999.05029 * t - 0.0001537 * t * t) * DEG
        val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) +
                (0.019993 - 0.000101 * t) * sin(2 * m) + 0.000289 * sin(3 * m)
        val coor = Coor()
        coor.lon = normalize(l0 + c - 0.00569 - 0.00478 * sin(omega(t)))
        coor.sign = signOf(coor.lon)
        return coor
    }

    /** Moon's apparent longitude, sign, age and phase at the Julian day (UT). */
    fun moonPosition(sunCoor: Coor, jd: Double): Coor {
        val t = centuries(jd)
        val lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t
        val d = (297.8501921 + 445267.1114034 * t - 0.0018819 * t * t) * DEG
        val m = (357.5291092 + 35999.0502909 * t - 0.0001536 * t * t) * DEG
        val mp = (134.9633964 + 477198.8675055 * t + 0.0087414 * t * t) * DEG
        val f = (93.2720950 + 483202.0175233 * t - 0.0036539 * t * t) * DEG
        val e = 1 - 0.002516 * t - 0.0000074 * t * t

        var sum = 0.0
        for (term in MOON_TERMS) {
            var amplitude = term[4].toDouble()
            // Only the multiple of m decides the scaling: plus or minus 1 multiplies by e, plus or
            // minus 2 by e squared, and 0 keeps the amplitude.
            when (term[1]) {
                1, -1 -> amplitude *= e
                2, -2 -> amplitude *= e * e
            }
            // Amplitudes are in millionths of a degree, so sum stays in those units until it is
            // divided by a million below.
            sum += amplitude * sin(term[0] * d + term[1] * m + term[2] * mp + term[3] * f)
        }
        // Venus, Jupiter and the flattening of the earth.
        val a1 = (119.75 + 131.849 * t) * DEG
        val a2 = (53.09 + 479264.290 * t) * DEG
        sum += 3958 * sin(a1) + 1962 * sin(lp * DEG - f) + 318 * sin(a2)

        val coor = Coor()
        // Nutation in longitude, main term.
        coor.lon = normalize(lp + sum / 1000000.0 - 0.00478 * sin(omega(t)))
        coor.sign = signOf(coor.lon)
        // The moon's lead over the sun, wrapped into 0 to 360 and turned into radians: 90 degrees
        // ahead gives pi/2.
        coor.moonAge = normalize(coor.lon - sunCoor.lon) * DEG
        // Rounds to the nearest eighth of a turn: age pi gives 4.5, floored to 4, full. An age
        // within a sixteenth of a turn below 2 pi gives 8, which % 8 turns into 0, new.
        coor.moonPhase = (floor(coor.moonAge / (2 * PI) * 8 + 0.5).toInt()) % 8
        return coor
    }

    /** Julian centuries since J2000.0, in dynamical time. */
    private fun centuries(jd: Double): Double = (jd + deltaT(jd) / 86400.0 - 2451545.0) / 36525.0

    /** TT - UT in seconds (Espenak and Meeus' polynomial for 2005 to 2050, fair for decades around). */
    private fun deltaT(jd: Double): Double {
        // y counts years from J2000, where the result is 62.92 seconds; centuries adds it to jd as
        // a fraction of a day.
        val y = (jd - 2451545.0) / 365.25
        return 62.92 + 0.32217 * y + 0.005589 * y * y
    }

    /** Longitude of the moon's ascending node, in radians. */
    private fun omega(t: Double): Double = (125.04452 - 1934.136261 * t) * DEG

    private fun normalize(degrees: Double): Double {
        // Kotlin's % keeps the sign of the dividend, so -30 stays -30 here and becomes 330 below.
        val d = degrees % 360.0
        return if (d < 0) d + 360.0 else d
    }

    /**
     * 30 degrees per sign: 29.9 gives index 0, aries, and 45 gives 1, taurus. % 12 folds an index
     * of 12, from a longitude that rounded up to 360, back to aries.
     */
    private fun signOf(lon: Double): String = SIGNS[(lon / 30.0).toInt() % 12]
}
