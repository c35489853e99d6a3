/*
 * Declares the injection hook that supplies a SpiralReminderView's dependencies.
 */
package spiral.reminder.di

import com.gartavio.womancalendar.reminder.dradario.spiral.ui.SpiralReminderView

interface SpiralReminderComponent2 {
    fun inject(spiralReminderView: SpiralReminderView)
}
