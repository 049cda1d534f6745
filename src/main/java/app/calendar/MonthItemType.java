/*
 * Row kinds in a month grid; each maps to its own view type.
 */
package app.calendar;

public enum MonthItemType {
    Header,
    Calendar,
    Legend
}
