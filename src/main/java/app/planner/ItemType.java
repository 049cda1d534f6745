/*
 * Tags each CategoryTaskItem; PlannerAdapter maps the four constants to view types 0–3.
 */
package app.planner;

public enum ItemType {
    Category,
    Task,
    DayInfo,
    News
}
