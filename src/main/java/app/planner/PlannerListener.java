/*
 * Receives taps from PlannerAdapter: task cards, day-information rows and the news button.
 */
package app.planner;

import com.ixnora.of.couple.moony.data.model.DayInformation;
import com.ixnora.of.couple.moony.data.model.Task;

public interface PlannerListener {
    void onTaskClick(Task task);

    void onInfoClick(InfoSection info, DayInformation item);

    void onNewsClick();
}
