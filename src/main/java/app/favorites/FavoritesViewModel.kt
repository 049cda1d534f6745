/*
 * Exposes the repository's favorites, planner tasks and ignored tasks to the UI, and sends each
 * insert, update or delete to the repository. The list streams are created once in the
 * constructor, and planner and ignored tasks are also joined into a single pair stream. Each write
 * runs in a coroutine on the IO dispatcher inside viewModelScope.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixnora.of.couple.moony.data.db.Favorite
import com.ixnora.of.couple.moony.data.db.Ignored
import com.ixnora.of.couple.moony.data.db.Planner
import com.ixnora.of.couple.moony.data.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val repository: SettingsRepository
) : ViewModel() {

    val favorites: LiveData<List<Favorite>>
    val plannerTasks: Flow<List<Planner>>
    val ignoredTasks: Flow<List<Ignored>>
    val combinedTasks: LiveData<Pair<List<Planner>, List<Ignored>>>

    init {
        // asLiveData collects the repository flow only while the LiveData has active observers.
        favorites = repository.getFavorites().asLiveData()
        plannerTasks = repository.getPlannerTasks()
        ignoredTasks = repository.getIgnoredTasks()
        // The pair stream emits nothing until both flows have emitted once. After that it re-emits
        // the latest pair whenever either list changes.
        combinedTasks = combine(plannerTasks, ignoredTasks) { planner, ignored ->
            planner to ignored
        }.asLiveData()
    }

    // --- Favorites ---
    fun addFavorite(favorite: Favorite) = viewModelScope.launch(Dispatchers.IO) {
        // The returned Job is cancelled if the ViewModel is cleared before the write runs.
        repository.insert(favorite)
    }

    fun deleteFavorite(favorite: Favorite) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(favorite)
    }

    // --- PLANNER (ЗАДАЧИ) ---
    fun addTask(task: Planner) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(task)
    }

    fun updateTask(task: Planner) = viewModelScope.launch(Dispatchers.IO) {
        repository.update(task)
    }

    fun deleteTask(task: Planner) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(task)
    }

    // --- IGNORED (ИГНОРИРОВАННЫЕ) ---
    fun addIgnored(ignored: Ignored) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(ignored)
    }

    fun deleteIgnored(ignored: Ignored) = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(ignored)
    }

    /**
     * Unlike the other methods, this one calls the repository directly on the caller's thread
     * without launching a coroutine.
     */
    fun getIgnoredTasksSync(): List<Ignored> {
        return repository.getIgnoredTasksSync()
    }

}
