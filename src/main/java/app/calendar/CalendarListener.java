/*
 * Receives calendar cell events: a tap gives the date, a long press gives the pressed view and the
 * day's data.
 */
package app.calendar;

import android.view.View;

import com.ixnora.of.couple.moony.data.model.DayInformation;

import java.util.Date;

public interface CalendarListener {
    void onDayClick(Date date);

    void onDayLongClick(View view, DayInformation dayInformation);
}
