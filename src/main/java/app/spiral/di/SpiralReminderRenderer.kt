/*
 * Contract for drawing reminder state onto a SpiralReminderView.
 */
package app.spiral.di

import com.gartavio.womancalendar.reminder.dradario.spiral.ui.SpiralReminderView

interface SpiralReminderRenderer {
    /**
     * Receives the target view on each call rather than holding onto it.
     */
    fun render(view: SpiralReminderView)
}
