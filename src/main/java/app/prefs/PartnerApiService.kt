/*
 * Settings group at version 6 that stores a last cycle id, read with -1 as the fallback value.
 */
package app.prefs

import app.meta.SettingsBase

class PartnerApiService : SettingsBase() {

    override fun getVersion() = 6

    fun getLastCycleId(): Int = getInteger("param_last_cycle_id", -1)
    fun setLastCycleId(value: Int) = putValue("param_last_cycle_id", value)

    companion object
}
