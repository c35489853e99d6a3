package com.gartavio.calendar;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one day cell; the calendar asks for a new one for each cell it lays out.
 */
public interface DayViewFactory {

    DayViewItem createView(Context context);

    /**
     * A day cell: its view, and the day of the month it shows.
     */
    interface DayViewItem {

        View getView();

        void setDayNumber(int day);
    }
}
