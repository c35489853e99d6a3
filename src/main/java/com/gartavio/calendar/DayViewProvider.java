package com.gartavio.calendar;

/**
 * The day view factory under the name some cells use.
 */
public interface DayViewProvider extends DayViewFactory {

    /**
     * The day cell under the name those cells use; it is a DayViewFactory.DayViewItem.
     */
    interface DayViewItem extends DayViewFactory.DayViewItem {
    }
}
