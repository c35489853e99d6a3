/*
 * Creates a new DayView each time the calendar asks for one.
 */
package app.calendar.view

import android.content.Context
import com.gartavio.calendar.DayViewProvider

class DayViewFactory : DayViewProvider {
    override fun createView(context: Context): DayView {
        return DayView(context)
    }
}
