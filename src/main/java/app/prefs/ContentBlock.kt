package app.prefs

import app.reminder.Reminder

/**
 * Id 24, distinct from every other reminder id in this package.
 */
class ContentBlock : Reminder() {
    override fun getId(): Int = 24
}
