/*
 * Gives the screens DataRepository lookups in two styles. The plain getters run on the calling
 * thread and return the repository's result directly. The category and month lists are wrapped in
 * liveData builders, which call the repository on Dispatchers.IO and emit a single value.
 * getDayTasks passes the repository's own LiveData through unchanged.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.model.Category
import com.ixnora.of.couple.moony.data.model.DayInformation
import com.ixnora.of.couple.moony.data.model.MoonEvent
import com.ixnora.of.couple.moony.data.model.Occasion
import com.ixnora.of.couple.moony.data.model.Sign
import com.ixnora.of.couple.moony.data.model.Task
import com.ixnora.of.couple.moony.data.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import java.util.Date
import java.util.SortedMap

/**
 * The screens' access to the bundled moon data, through the shared DataRepository. Lists that take
 * longer to build are handed out as LiveData computed on Dispatchers.IO.
 */
class DataViewModel(private val repository: DataRepository) : ViewModel() {

    /**
     * Runs on the caller's thread, as does every getter here that does not return LiveData.
     */
    fun getDayInformation(day: Date): DayInformation = repository.getDayInformation(day)

    fun buildCategories(day: DayInformation, ignoredTasks: List<Ignored>): LiveData<ArrayList<Category>> =
        liveData(Dispatchers.IO) { emit(repository.getTasks(day, ignoredTasks)) }

    fun getMonthInformation(fromDate: Date, toDate: Date): LiveData<ArrayList<DayInformation>> =
        liveData(Dispatchers.IO) { emit(repository.getMonthInformation(fromDate, toDate)) }

    fun getDayTasks(days: List<DayInformation>, ignoredTasks: List<Ignored>): LiveData<HashMap<DayInformation, ArrayList<Category>>> =
        repository.getTasksForDays(days, ignoredTasks)

    fun getSigns(): ArrayList<Sign> = repository.getAllSigns()

    /**
     * Takes no list of ignored tasks, unlike the overload below.
     */
    fun getCategories(): ArrayList<Category> = repository.getAllCategories()

    /** Every category with its tasks, less the ignored ones. */
    fun getCategories(ignoredTasks: List<Ignored>): ArrayList<Category> = repository.getAllTasks(ignoredTasks)

    fun getTaskById(taskId: String): Task = repository.getTaskWithId(taskId)

    fun getOccasions(taskId: String, start: Date, end: Date): ArrayList<Occasion> =
        repository.getOccasionsForTask(taskId, start, end)

    fun getMoonEvents(): ArrayList<MoonEvent> = repository.getMoonEvents()

    fun getPlannerDays(taskIds: List<String>, ignoredTasks: List<Ignored>, start: Date, end: Date): SortedMap<Date, ArrayList<Task>> =
        repository.getPlannerDays(taskIds, ignoredTasks, start, end)
}
