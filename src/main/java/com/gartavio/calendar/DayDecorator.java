package com.gartavio.calendar;

import org.threeten.bp.YearMonth;

/**
 * Styles a day cell for the date it shows; the calendar calls it each time a cell is bound.
 */
public interface DayDecorator {

    void decorate(DayViewFactory.DayViewItem dayViewItem, YearMonth yearMonth, int dayOfMonth);
}
