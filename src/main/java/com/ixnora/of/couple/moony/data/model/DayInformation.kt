package com.ixnora.of.couple.moony.data.model

import java.util.Date

/**
 * This class is for holding some information about a specific day.
 *
 * @param day the actual day.
 * @param phase the phase of the moon for this day.
 * @param sign the moon sign for this day.
 * @param moonPeak the moon peak for this day, if any.
 * @param signSwitch the date when the sign switches, if any.
 */
data class DayInformation(val day: Date,
                          var phase: Int,
                          val sign: Sign,
                          var moonPeak: Date?,
                          val signSwitch: Date?) : Comparable<DayInformation> {

    /**
     * Ordering looks only at the day. Entries for the same day compare as equal even if phase or
     * sign differ, unlike the data class equals.
     */
    override fun compareTo(other: DayInformation): Int = day.compareTo(other.day)
}
