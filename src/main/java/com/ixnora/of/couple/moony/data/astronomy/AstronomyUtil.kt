/*
 * Works out the moon's sign, age, phase number and peak or sign-change times for a local calendar
 * day. Local Calendar fields are turned into universal-time Julian days for Astronomy's position
 * routines, while peak times come from one MoonCalculator that is reset for each request.
 * getMoonInformationWithFixedMoon compares the moon at two consecutive midnights and runs the peak
 * and sign searches based on that comparison.
 */
package com.ixnora.of.couple.moony.data.astronomy

import app.moon2.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.PI

class AstronomyUtil {
    
    /**
     * One instance serves every peak query, and each query calls initCalculator, calcSunAndMoon
     * and getMoonPhaseTime on it in that order.
     */
    private val moonCalculator: MoonCalculator = MoonCalculator()
    
    /**
     * Binary search that moves calendar in place: while the sign still equals signToday it steps
     * forward by half the step, otherwise it steps back. Starting from noon with step 720, it
     * moves 360, 180, 90, 45, 22, 11, 5 and 2 minutes, then ends with one minute in the last
     * direction, so it can reach from 00:04 to 23:56.
     */
    private fun checkSwitch(signToday: String, calendar: Calendar, step: Int, lastDirection: Int): Calendar {
        val moonInformation = getMoonInformation(calendar)
        
        return when {
            step / 2 == 1 -> {
                calendar.add(Calendar.MINUTE, lastDirection)
                calendar
            }
            signToday == moonInformation.sign -> {
                calendar.add(Calendar.MINUTE, step / 2)
                checkSwitch(signToday, calendar, step / 2, 1)
            }
            else -> {
                calendar.add(Calendar.MINUTE, -(step / 2))
                checkSwitch(signToday, calendar, step / 2, -1)
            }
        }
    }
    
    private fun getMoonInformation(calendar: Calendar): Astronomy.Coor {
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        
        val zoneOffset = calendar[Calendar.ZONE_OFFSET]
        val dstOffset = calendar[Calendar.DST_OFFSET]
        
        // Offsets are in milliseconds. For example, a +1 h zone with +1 h DST gives 60 and 60
        // minutes, so 12:00 local gives utMinutes -120 and utHours 10.0.
        val zoneMinutes = (zoneOffset.toDouble()) / 60000
        val dstMinutes = (dstOffset.toDouble()) / 60000
        
        val utMinutes = minute - (zoneMinutes + dstMinutes)
        
        val utHours: Double = hour.toDouble() + utMinutes / 60
        
        val julianDay = Astronomy.calcJD(day, month, year) + utHours / 24
        
        val sunPosition = Astronomy.sunPosition(julianDay)
        
        return Astronomy.moonPosition(sunPosition, julianDay)
    }
    
    /**
     * Null for any phase other than 4 (full) or 0 (new).
     */
    private fun getMoonPeakTime(date: Date, phase: Int): Date? {
        if (!isFullOrNewMoon(phase)) return null
        return Date(getMoonTime(date, phase)!!)
    }
    
    private fun getMoonTime(date: Date, phase: Int): Long? {
        // Phase 0 selects 0.0 (new) and any other phase selects 0.5 (full).
        val phaseValue = if (phase == 0) 0.0 else 0.5
        
        val calendar = Calendar.getInstance()
        calendar.time = date
        
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        
        return try {
            moonCalculator.initCalculator(year, month, day)
            moonCalculator.calcSunAndMoon()
            
            val moonPhaseTime = moonCalculator.getMoonPhaseTime(phaseValue)
            val moonDate = moonCalculator.getJavaDate(moonPhaseTime)
            
            moonDate.time
        } catch (exception: Exception) {
            println(exception)
            null
        }
    }
    
    private fun getTomorrow(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.DATE, 1)
        return c.time
    }

    fun getFullOrNewMoonTime(moonType: String, date: Date): Date? {
        // Only the exact string "full" picks full moon; anything else asks for the new moon.
        val phaseValue = if (moonType == "full") 0.5 else 0.0

        val calendar = Calendar.getInstance()
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return try {
            moonCalculator.initCalculator(year, month, day)
            moonCalculator.calcSunAndMoon()

            val moonPhaseTime = moonCalculator.getMoonPhaseTime(phaseValue)
            val moonDate = moonCalculator.getJavaDate(moonPhaseTime)

            moonDate
        } catch (exception: Exception) {
            null
        }
    }

    fun getMidnight(currentDayDate: Date): Calendar {
        val midnight = Calendar.getInstance()
        midnight.timeInMillis = currentDayDate.time
        midnight[Calendar.HOUR_OF_DAY] = 0
        midnight[Calendar.MINUTE] = 0
        midnight[Calendar.SECOND] = 0
        midnight[Calendar.MILLISECOND] = 0
        
        return midnight
    }
    
    /**
     * Moon data at the local midnight of day. moonPhase is 0 for new, 4 for full, 1 to 3 between
     * new and full, and 5 to 7 after full.
     */
    fun getMoonInformationWithFixedMoon(day: Date): Astronomy.Coor {
        val midnight = getMidnight(day)
        
        val currentMoonInformation = getMoonInformation(midnight)
        
        val tomorrow = Calendar.getInstance()
        tomorrow.timeInMillis = midnight.timeInMillis
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        
        val tomorrowMoonInformation = getMoonInformation(tomorrow)

        //Calculate moon phase
        var moonPhase = (currentMoonInformation.moonAge / (2 * PI) * 6).toInt() + 1
        
        // moonAge is split into sixths: π/2 gives 0.25 * 6 = 1.5, so 2. Ages above π skip 4, so
        // 1.2π gives 3.6, then 4, then 5.
        if (currentMoonInformation.moonAge > PI) moonPhase++

        //Check if moon status changes, if it does, check when
        val containsSwitch = currentMoonInformation.moonAge > tomorrowMoonInformation.moonAge
        // A smaller age tomorrow means the age wrapped around, so a new moon falls in this day; an
        // age rising past π means a full moon.
        if (containsSwitch) moonPhase = 0 else {
            if (!(currentMoonInformation.moonAge > PI || tomorrowMoonInformation.moonAge <= PI)) {
                moonPhase = 4
            }
        }
    
        val fullMoonTime = getMoonPeakTime(day, 4)!!
        val newMoonTime = getMoonPeakTime(day, 0)!!
        
        // A peak on another day moves the phase to the neighbouring one
        if (moonPhase == 4 && !DateUtils.isSameDay(fullMoonTime, day)) {
            // If the peak is on another day, a later peak makes it 3 and an earlier one 5. The new
            // moon is handled the same way below, giving 7 or 1.
            moonPhase = if (fullMoonTime > day) 3 else 5
        }
        
        if (moonPhase == 0 && !DateUtils.isSameDay(newMoonTime, day)) {
            moonPhase = if (newMoonTime > day) 7 else 1
        }
        
        // A peak on the same day overrides the phase found above. The new-moon check runs last, so
        // it wins if both peaks match.
        if (DateUtils.isSameDay(fullMoonTime, day)) moonPhase = 4
        if (DateUtils.isSameDay(newMoonTime, day)) moonPhase = 0
        
        if (moonPhase == 4) {
            currentMoonInformation.moonPeakTime = fullMoonTime
        }
        
        if (moonPhase == 0) {
            currentMoonInformation.moonPeakTime = newMoonTime
        }
        
        // The sign switch is searched only when the sign differs at the next midnight, and both
        // signs must be non-null.
        if (currentMoonInformation.sign!! != tomorrowMoonInformation.sign!!) {
            currentMoonInformation.signSwitchTime = getSignSwitch(day, currentMoonInformation.sign!!)
        }
        
        currentMoonInformation.moonPhase = moonPhase
        
        return currentMoonInformation
    }
    
    fun getSignSwitch(day: Date, signToday: String): Date {
        val midnight = getMidnight(day)
        
        midnight.add(Calendar.MINUTE, 720)
    
        return checkSwitch(signToday, midnight, 720, 0).time
    }
    
    private fun isFullOrNewMoon(phase: Int) = phase == 4 || phase == 0
}
