/*
 * Holds a reminder's hour, minute and text as SettingsBase entries, each read and written under
 * its own key, and marks itself active when created.
 */
package app.metaparams

import app.meta.SettingsBase

class ReminderParam : SettingsBase() {

    init {
        // Runs during every construction, so each new instance has isActive set to true.
        this.isActive = true
    }

    override fun getVersion(): Int {
        return 5
    }

    /**
     * With the defaults passed here, hour 10 and minute 0, a reminder with no stored time reads as
     * 10:00.
     */
    var hour: Int
        get() = this.getInteger("param_hour", 10).toInt()
        set(value) {
            this.putValue("param_hour", value)
        }

    var minute: Int
        get() = this.getInteger("param_minute", 0).toInt()
        set(value) {
            this.putValue("param_minute", value)
        }

    var text: String?
        get() = this.getString("param_text", defaultText)
        set(value) {
            this.putValue("param_text", value)
        }

    companion object {
        /**
         * Passed as the getString default, which is why text is typed nullable.
         */
        private val defaultText: String? = null
    }
}
