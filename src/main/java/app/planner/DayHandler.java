package app.planner;

/**
 * The day tab (ui.day.DayFragment) that hosts the day pages; DayPagerAdapter hands it to each
 * page it creates.
 */
public interface DayHandler {
}
