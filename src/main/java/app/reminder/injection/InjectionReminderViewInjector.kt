/*
 * Single-method contract for supplying dependencies to an InjectionReminderView; it can be written
 * as a lambda.
 */
package app.reminder.injection

import com.gartavio.womancalendar.reminder.dradario.injection.ui.InjectionReminderView

fun interface InjectionReminderViewInjector {
    fun inject(injectionReminderView: InjectionReminderView)
}
