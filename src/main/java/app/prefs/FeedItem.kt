package app.prefs

import app.reminder.Reminder

class FeedItem : Reminder() {
    /**
     * Id 4, distinct from every other reminder id in this package.
     */
    override fun getId() = 4
}
