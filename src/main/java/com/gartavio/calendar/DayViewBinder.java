/*
 * An implementation supplies bind, and decorate, which the calendar calls, forwards to it with the
 * same arguments.
 */
package com.gartavio.calendar;

import org.threeten.bp.YearMonth;

/**
 * A day decorator that names its work bind.
 */
public interface DayViewBinder extends DayDecorator {

    void bind(DayViewFactory.DayViewItem dayViewItem, YearMonth yearMonth, int dayOfMonth);

    @Override
    default void decorate(DayViewFactory.DayViewItem dayViewItem, YearMonth yearMonth, int dayOfMonth) {
        bind(dayViewItem, yearMonth, dayOfMonth);
    }
}
