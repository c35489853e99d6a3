package app.prefs

import app.reminder.Reminder

class Reminder2 : Reminder() {
    /**
     * Id 25, distinct from every other reminder id in this package.
     */
    override fun getId() = 25
}
