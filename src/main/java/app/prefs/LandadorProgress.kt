package app.prefs

import app.reminder.Reminder

class LandadorProgress : Reminder() {
    /**
     * Id 27, distinct from every other reminder id in this package.
     */
    override fun getId() = 27
}
