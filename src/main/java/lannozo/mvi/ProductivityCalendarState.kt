/*
 * The productivity calendar screen's state; calendar is null until one is set.
 */
package lannozo.mvi

import app.productivity.ProductivityCalendar

data class ProductivityCalendarState(
    val calendar: ProductivityCalendar? = null,
)
