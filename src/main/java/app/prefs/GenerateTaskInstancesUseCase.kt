package app.prefs

import app.reminder.Reminder

class GenerateTaskInstancesUseCase : Reminder() {
    /**
     * Id 22, distinct from every other reminder id in this package.
     */
    override fun getId() = 22
}
