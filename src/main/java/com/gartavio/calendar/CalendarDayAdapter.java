package com.gartavio.calendar;

/**
 * Holds the day cell type under the name some cells use; it is a DayViewFactory.DayViewItem.
 */
public interface CalendarDayAdapter {

    interface DayView extends DayViewFactory.DayViewItem {
    }
}
