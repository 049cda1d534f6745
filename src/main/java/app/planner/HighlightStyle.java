/*
 * Enumerates the highlight modes, from None through PlannerPrevious.
 */
package app.planner;

public enum HighlightStyle {
    None,
    Icon,
    Color,
    TaskFilter,
    PlannerPrevious
}
