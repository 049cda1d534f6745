/*
 * Turns a local calendar date into a Julian day and finds when the moon's elongation reaches a
 * chosen angle near it. initCalculator sets jd and calcSunAndMoon stores the elongation at jd.
 * getMoonPhaseTime starts from both fields, so those two calls must run first, in that order, for
 * the wanted date.
 */
package com.ixnora.of.couple.moony.data.astronomy

import java.util.Calendar
import java.util.Date
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Finds the moment of a moon phase (0.0 new, 0.25 first quarter, 0.5 full, 0.75 last quarter)
 * nearest to noon of a local calendar date, by solving elongation = phase * 360 degrees with the
 * positions of [Astronomy]. Use: initCalculator, calcSunAndMoon, getMoonPhaseTime, getJavaDate.
 */
class MoonCalculator {

    /** Julian day (UT) of local noon of the date given to [initCalculator]. */
    private var jd = 0.0

    /** Elongation of the moon from the sun at [jd], in degrees. */
    private var elongation = 0.0

    fun initCalculator(year: Int, month: Int, day: Int) {
        val noon = Calendar.getInstance()
        noon.clear()
        // Calendar months count from 0, so month runs 1 to 12 here. clear() zeroes the
        // milliseconds, so the instant is exactly noon in the default time zone.
        noon.set(year, month - 1, day, 12, 0, 0)
        // Example: noon UTC on 1 January 1970 is 43200000 ms, which is half a day, giving jd
        // 2440588.0.
        jd = noon.timeInMillis / MILLIS_PER_DAY + JD_UNIX_EPOCH
    }

    fun calcSunAndMoon() {
        elongation = elongationAt(jd)
    }

    /** Julian day (UT) of the given phase nearest to the date; accurate to about a minute. */
    fun getMoonPhaseTime(phase: Double): Double {
        // Degrees still to go (negative: already past), taking the nearer occurrence.
        var time = jd + wrap(phase * 360.0 - elongation) / SYNODIC_RATE
        for (i in 0 until 10) {
            // Each step turns the angle still missing into days at the mean rate of about 12.19
            // degrees a day, so 10 degrees gives about 0.82 day. The loop stops once a step is
            // under 1e-6 day, or after ten steps.
            val step = wrap(phase * 360.0 - elongationAt(time)) / SYNODIC_RATE
            time += step
            if (abs(step) < 1e-6) break
        }
        return time
    }

    fun getJavaDate(julianDay: Double): Date =
        Date(((julianDay - JD_UNIX_EPOCH) * MILLIS_PER_DAY).roundToLong())

    private fun elongationAt(time: Double): Double =
        Astronomy.moonPosition(Astronomy.sunPosition(time), time).moonAge * 180.0 / PI

    /** Angle in degrees moved into -180 until 180. */
    private fun wrap(degrees: Double): Double {
        // Example: 350 becomes 170 and then -10, while -350 becomes -170, then 190, then 10.
        val d = (degrees + 180.0) % 360.0
        return (if (d < 0) d + 360.0 else d) - 180.0
    }

    private companion object {
        const val JD_UNIX_EPOCH = 2440587.5
        const val MILLIS_PER_DAY = 86400000.0
        /** Mean daily motion of the moon relative to the sun, degrees. */
        const val SYNODIC_RATE = 360.0 / 29.530588853
    }
}
