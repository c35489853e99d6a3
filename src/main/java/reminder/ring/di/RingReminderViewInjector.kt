/*
 * Members-injection hook that fills a RingReminderView's injected fields from the component.
 */
package reminder.ring.di

import com.gartavio.womancalendar.reminder.dradario.ring.ui.RingReminderView

interface RingReminderViewInjector {
    fun inject(ringReminderView: RingReminderView)
}
