package app.calendar.month

import android.view.View

/**
 * Adds a decoration view to one bound month of the calendar, or removes it from there.
 */
interface GetDynamicStoryParamsUseCase {

    fun addDecor(decor: View)

    fun removeDecor(decor: View)
}
