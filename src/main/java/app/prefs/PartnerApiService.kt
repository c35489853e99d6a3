package app.prefs

import app.reminder.Reminder

class PartnerApiService : Reminder() {

    /**
     * Id 6, distinct from every other reminder id in this package.
     */
    override fun getId() = 6

    /**
     * -1 means no cycle id has been stored yet.
     */
    fun getLastCycleId(): Int = getMeta("param_last_cycle_id", -1)
    fun setLastCycleId(value: Int) = setMeta("param_last_cycle_id", value)

    companion object
}
