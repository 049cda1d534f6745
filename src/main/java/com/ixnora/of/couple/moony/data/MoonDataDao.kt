/*
 * Read-only lookups over the moon data: day and month information, task categories with the
 * ignored rows passed in, signs, single tasks or signs by id, and moon events, peak times and the
 * next peaks.
 */
package com.ixnora.of.couple.moony.data

import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.DayInformation
import com.ixnora.of.couple.moony.data.model.MoonEvent
import com.ixnora.of.couple.moony.data.model.Sign
import com.ixnora.of.couple.moony.data.model.Task
import java.util.Date

/** Reads the bundled moon data (implemented by json.DataDaoImpl). */
interface MoonDataDao {
    fun fetchDayInformation(day: Date): DayInformation
    fun fetchMonthInformation(monthYear: String): Map<Date, DayInformation>
    fun fetchTasks(dayInformation: DayInformation, ignoredTasks: List<Ignored>): ArrayList<Category>
    fun getAllCategories(): ArrayList<Category>
    fun getAllSigns(): ArrayList<Sign>
    fun getAllTasks(ignoredTasks: List<Ignored>): ArrayList<Category>
    fun getTaskWithId(taskId: String): Task
    fun getSignById(signId: String): Sign
    fun getMoonEvents(): ArrayList<MoonEvent>
    /**
     * Nullable result: callers must handle the case where no time comes back.
     */
    fun getFullOrNewMoonTime(moonType: String, date: Date): Date?
    fun getNextMoonPeaks(): ArrayList<Pair<String, Date>>
}
