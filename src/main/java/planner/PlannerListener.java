/*
 * Callbacks the planner adapter invokes when a task or a day header is clicked.
 */
package planner;

import java.util.Date;

public interface PlannerListener {
   void onTaskClicked(PlannerListEntry entry);

   void onDayClicked(Date day);
}
