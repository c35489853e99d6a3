/*
 * Hands a DradarioReminderNotifier to the implementer through one bind call.
 */
package app.reminder.di3

import app.injection.members2.DradarioReminderNotifier

interface DelegateBinder {
    fun bind(delegate: DradarioReminderNotifier)
}
