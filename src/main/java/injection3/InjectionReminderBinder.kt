package injection3

import com.gartavio.womancalendar.reminder.dradario.injection.ui.InjectionReminderView

/**
 * Declares one operation that binds an InjectionReminderView.
 */
interface InjectionReminderBinder {
    fun bind(view: InjectionReminderView)
}
