/*
 * Three View click callbacks: pick the start date, pick the end date and print.
 */
package app.planner.print;

import android.view.View;

/** The click handlers activity_print's binding sets on the date labels and the print button. */
public interface PreferencesViewModel {

    void onChooseStart(View view);

    void onChooseEnd(View view);

    void onPrint(View view);
}
