/*
 * Declares one method that receives a PillView to render.
 */
package privanor.di

import com.gartavio.womancalendar.reminder.dradario.pills.ui.PillView

interface PillRenderer {

    fun render(view: PillView)
}
