package app.tasklist;

import com.ixnora.of.couple.moony.data.model.Task;

/**
 * Receives the task behind a tapped card, sent from the adapter's click handler.
 */
interface TaskClickListener {
    fun onTaskClick(task: Task)
}
