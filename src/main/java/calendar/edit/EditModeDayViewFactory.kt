/*
 * Creates a new EditModeDayView for each cell the calendar requests.
 */
package calendar.edit

import android.content.Context
import com.gartavio.calendar.DayViewFactory

class EditModeDayViewFactory : DayViewFactory {
    override fun createView(context: Context) = EditModeDayView(context)
}
