package app.prefs

import app.reminder.Reminder

class GetProfileUseCase : Reminder() {
    /**
     * Id 7, distinct from every other reminder id in this package.
     */
    override fun getId() = 7
}
