package print

import app.moon2.TaskFilter
import java.util.Date

/**
 * The options PrintActivity collects and PlannerPrinter prints from. The day view uses the days,
 * both filters, the icons and the page breaks; the planner uses the two tick switches.
 */
class PrintRequest(
    val mode: PrintType,
    val listFilter: FavoriteFilter,
    val weightFilter: TaskFilter,
    val showIcons: Boolean,
    val pageBreak: Boolean,
    val days: ArrayList<Date>,
    val showCheckedTasks: Boolean,
    val showCheckboxes: Boolean,
)
