package app.prefs

import app.reminder.Reminder

class RemoteStoryDataSource : Reminder() {
    /**
     * Id 18, distinct from every other reminder id in this package.
     */
    override fun getId() = 18
}
