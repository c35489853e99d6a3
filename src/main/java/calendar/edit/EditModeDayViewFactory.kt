package calendar.edit

import android.content.Context
import com.gartavio.calendar.DayViewFactory

/**
 * Every call yields a new EditModeDayView; EditModeDayRenderer casts bound views to this type.
 */
class EditModeDayViewFactory : DayViewFactory {
    override fun createDayView(context: Context) = EditModeDayView(context)
}
