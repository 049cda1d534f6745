/*
 * Tells PlannerListener.onInfoClick which row of the day information block was tapped.
 */
package app.planner;

public enum InfoSection {
    Garden,
    Element,
    Moon,
    Sign
}
