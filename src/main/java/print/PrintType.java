/*
 * Carried as PrintRequest.mode, which decides which of the request's other options apply.
 */
package print;

/**
 * What PrintActivity asks PlannerPrinter to print: the chosen days with their tasks, or the
 * planner's tasks with their ticks.
 */
public enum PrintType {
    DAY_VIEW,
    PLANNER
}
