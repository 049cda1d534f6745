package app.tasklist;

import com.ixnora.of.couple.moony.data.model.Category;
import com.ixnora.of.couple.moony.data.model.Task;

/**
 * Holds a category when type is Category and a task otherwise; the adapter reads only that one,
 * with !!.
 */
data class CategoryTaskItem(
    val type: ItemType,
    val category: Category? = null,
    val task: Task? = null
)
