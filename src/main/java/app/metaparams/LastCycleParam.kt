/*
 * Keeps one integer, the last cycle id, through SettingsBase getInteger and putValue calls under a
 * single key, reporting version 6.
 */
package app.metaparams

import app.meta.SettingsBase

class LastCycleParam : SettingsBase() {
    override fun getVersion(): Int {
        return 6
    }

    var lastCycleId: Int
        get() = this.getInteger("param_last_cycle_id", -1).toInt()
        set(value) {
            this.putValue("param_last_cycle_id", value)
        }

    companion object
}
