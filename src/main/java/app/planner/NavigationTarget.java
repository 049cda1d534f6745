/*
 * Enumerates the two navigation destinations, TaskFilter and PlannerPrevious.
 */
package app.planner;

public enum NavigationTarget {
    TaskFilter,
    PlannerPrevious
}
