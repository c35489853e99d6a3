/*
 * Supplies CalendarDayView cells, the type CycleDayDecorator casts each day view to.
 */
package calendar.cycle

import android.content.Context
import com.gartavio.calendar.DayViewFactory

class CycleDayViewFactory : DayViewFactory {
    override fun createView(context: Context): CalendarDayView {
        return CalendarDayView(context)
    }
}
