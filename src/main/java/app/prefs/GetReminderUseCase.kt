package app.prefs

import app.reminder.Reminder

class GetReminderUseCase : Reminder() {
    /**
     * Id 29, distinct from every other reminder id in this package.
     */
    override fun getId() = 29
}
