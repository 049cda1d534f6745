/*
 * Answers calendar queries by joining DAO data with a per-date cache and app settings.
 * getDayInformation fetches and memoizes each date's DayInformation, and createTasksCache walks a
 * range day by day through it, pairing each day with the DAO's categories. getOccasionsForTask and
 * getPlannerDays scan that map for task ids and judge each hit by its Weight; the planner also
 * applies compact mode, earliest-day-only and task-order settings.
 */
package com.ixnora.of.couple.moony.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.moon2.AppSettings
import app.moon2.DateUtils
import app.moon2.Logger
import com.ixnora.of.couple.moony.data.MoonDataDao
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.DayInformation
import com.ixnora.of.couple.moony.data.model.Occasion
import com.ixnora.of.couple.moony.data.model.Task
import com.ixnora.of.couple.moony.data.model.enums.Weight
import java.util.Calendar
import java.util.Date
import java.util.SortedMap
import java.util.TreeMap

class DataRepository(
    private val dataDao: MoonDataDao,
    private val context : Context
) {
    /**
     * Keyed by the date text from DateUtils, so Dates with the same formatted text share one
     * entry; entries are never removed.
     */
    private val dayInformationCache = HashMap<String, DayInformation>()
    
    fun getAllSigns() = dataDao.getAllSigns()
    fun getAllCategories() = dataDao.getAllCategories()

    /**
     * Covers each day from fromDate up to but not including toDate, fetching each day once, so Jan
     * 1 to Jan 4 yields three entries.
     */
    private fun createTasksCache(
        ignoredTasks: List<Ignored>,
        fromDate: Date,
        toDate: Date
    ): SortedMap<DayInformation, ArrayList<Category>> {
        val dayTasks = TreeMap<DayInformation, ArrayList<Category>>()
        val dayInfoCalendar = Calendar.getInstance()
        dayInfoCalendar.time = fromDate
        while (dayInfoCalendar.time < toDate) {
            val date = dayInfoCalendar.time
            val isNewDay = dayTasks.keys.none { DateUtils.isSameDay(it.day, date) }
            if (isNewDay) {
                val dayInfo =
                    getDayInformation(date)
                dayTasks[dayInfo] = dataDao.fetchTasks(dayInfo, ignoredTasks)
            }
            dayInfoCalendar.add(Calendar.DATE, 1)
        }
        return dayTasks
    }

    /**
     * Returns all occasions of a task between two days. If none of them
     * is good, it searches on recursively in the next two months, at most twice.
     */
    fun getOccasionsForTask(
        taskId: String,
        start: Date,
        end: Date,
        tries : Int = 0
    ): ArrayList<Occasion> {
        // Passes no ignored tasks, whereas getPlannerDays forwards the caller's list.
        val dayTasks = createTasksCache(ArrayList(), start, end)
        val occasions = arrayListOf<Occasion>()

        for (dayInfo in dayTasks) {
            // Searches all categories of the day and keeps the first task with a matching id.
            val task = dayInfo.value.flatMap { it.tasks }.firstOrNull { it.id == taskId }
            if (task != null) {
                occasions.add(Occasion(taskId, dayInfo.key, task.weight))
            }
        }

        // Only Good and Best count; if none appear, the search goes on from end over two more
        // months and earlier non-good occasions stay. Example: Jan 1 to Feb 1 goes on to Feb 1 to
        // Apr 1, then Apr 1 to Jun 1, which recurses no further since tries is 2.
        val hasGoodOccasion = occasions.any { isGoodOccasion(it) }
        if (!hasGoodOccasion) {
            val calendar = Calendar.getInstance()
            calendar.time = end
            calendar.add(Calendar.MONTH, 2)
            val newToDate = calendar.time
            if(tries < 2) {
                occasions.addAll(getOccasionsForTask(taskId, end, newToDate, tries + 1))
            }
        }

        // Merges all searched windows into one list ordered by day.
        return ArrayList(occasions.sortedBy { it.dayInformation.day })
    }

    /**
     * In compact mode only Best counts; otherwise Good or Best.
     */
    private fun isGoodDay(compact: Boolean, task: Task): Boolean {
        return if(compact) {
            task.weight == Weight.Best
        } else {
            task.weight == Weight.Good || task.weight == Weight.Best
        }
    }

    private fun isGoodOccasion(occasion: Occasion): Boolean {
        return occasion.weight == Weight.Good || occasion.weight == Weight.Best
    }

    /**
     * Replaces each day's list in place. Setting an existing key does not change the map's
     * structure, so the loop stays valid. Other task orders keep the existing order.
     */
    private fun sortTasksForPlanner(days: SortedMap<Date, ArrayList<Task>>) {
        val prefs = AppSettings(context)
        val taskOrder = prefs.getPlannerTaskOrder()

        for (day in days.entries) {
            val tasks = day.value

            // 0: sorted by header
            if (taskOrder == 0) {
                days[day.key] = ArrayList(tasks.sortedBy { it.header })
            }

            // 1: sorted by category order, then by header
            if (taskOrder == 1) {
                // Uses the saved comma-separated category ids, else the DAO's category order;
                // indexOf returns -1 for an unlisted category, so its tasks sort before listed
                // ones.
                val categorySort = prefs.getCategoriesSort()
                val categorySortList =
                    if (categorySort.isNotBlank()) {
                        ArrayList(categorySort.split(","))
                    } else {
                        ArrayList(getAllCategories().map { it.id })
                    }
                days[day.key] =
                    ArrayList(tasks.sortedWith(compareBy({ categorySortList.indexOf(it.categoryId) }, { it.header })))
            }
        }
    }

    fun getDayInformation(day: Date): DayInformation {
        val key = DateUtils.getDateFormatHolder().get().format(day)
        if(dayInformationCache.containsKey(key)){
            return dayInformationCache[key]!!
        }
        Logger.companion.logTagged("MoonyLogs","DataRepository getDayInformation")
        // On a miss the result is stored under the key, so later calls skip the DAO and the log
        // line.
        val info = dataDao.fetchDayInformation(day)
        dayInformationCache[key] = info
        return info
    }

    suspend fun getTasks(information: DayInformation, ignoredTasks: List<Ignored>) : ArrayList<Category> {
         return dataDao.fetchTasks(information, ignoredTasks)
    }

    /**
     * Fetches every day synchronously, then posts the whole map once; postValue delivers it later
     * on the main thread, not within this call. A repeated day keeps its last fetch.
     */
    fun getTasksForDays(days : List<DayInformation>, ignoredTasks: List<Ignored>): MutableLiveData<HashMap<DayInformation, ArrayList<Category>>> {
        val data = MutableLiveData<HashMap<DayInformation, ArrayList<Category>>>()
        val result = HashMap<DayInformation, ArrayList<Category>>()

        for(day in days){
            result[day] = dataDao.fetchTasks(day, ignoredTasks)
        }

        data.postValue(result)
        return data
    }

    fun getTaskWithId(taskId: String) = dataDao.getTaskWithId(taskId)

    fun getMoonEvents() = dataDao.getMoonEvents()

    fun getAllTasks(ignoredTasks: List<Ignored>) = dataDao.getAllTasks(ignoredTasks)

    suspend fun getMonthInformation(fromDate: Date, toDate: Date): ArrayList<DayInformation> {
        val dayInformation = arrayListOf<DayInformation>()

        val dayInformationCalendar = Calendar.getInstance()
        dayInformationCalendar.time = fromDate

        val dayInformationCalendarEnd = Calendar.getInstance()
        dayInformationCalendarEnd.time = toDate

        // The <= comparison includes the end day, unlike createTasksCache, so Jan 1 to Jan 31
        // yields 31 entries.
        while (dayInformationCalendar <= dayInformationCalendarEnd) {
            val date = dayInformationCalendar.time
            dayInformation.add(getDayInformation(date))
            dayInformationCalendar.add(Calendar.DATE, 1)
        }
        return dayInformation
    }

    /**
     * Collects, per task id, the days in the range where that task is good, keyed by Date; several
     * tasks can share one day's list.
     */
    fun getPlannerDays(
        taskIds: List<String>,
        ignoredTasks: List<Ignored>,
        start: Date,
        end: Date
    ): SortedMap<Date, ArrayList<Task>> {
        val dayTasks = createTasksCache(ignoredTasks, start, end)
        val prefs = AppSettings(context)
        val isCompact = prefs.isCompactModeEnabled()
        val onlyEarliestDay = prefs.isOnlyFirstGoodDay()

        val goodDays = HashMap<Date, ArrayList<Task>>()

        for (id in taskIds) {
            // Days are visited in map key order, so the onlyEarliestDay break keeps only the first
            // good day found for each task.
            for (dayInfo in dayTasks) {
                val task = dayInfo.value.flatMap { it.tasks }.firstOrNull { it.id == id }
                if (task != null){
                    if(isGoodDay(isCompact, task)) {
                        val list = goodDays[dayInfo.key.day] ?: ArrayList()
                        list.add(task)
                        goodDays[dayInfo.key.day] = list

                        if(onlyEarliestDay){
                            break
                        }
                    }
                }
            }
        }

        // Orders days by Date before each day's tasks are reordered in place.
        val sortedDays = goodDays.toSortedMap()
        sortTasksForPlanner(sortedDays)
        return sortedDays
    }
}
