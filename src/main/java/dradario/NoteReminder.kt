/*
 * Stands apart from BaseReminder with its own keyed settings: the text key has no method suffix,
 * and the hour defaults to 10.
 */
package dradario

import app.meta.SettingsBase

class NoteReminder : SettingsBase() {

    companion object {
        private val defaultText: String? = null
    }

    init {
        isActive = true
    }

    override fun getVersion() = 9

    var hour: Int
        get() = getInteger("param_hour", 10)
        set(value) {
            putValue("param_hour", value)
        }

    var minute: Int
        get() = getInteger("param_minute", 0)
        set(value) {
            putValue("param_minute", value)
        }

    var text: String?
        get() = getString("param_text", defaultText)
        set(value) {
            putValue("param_text", value)
        }

    /**
     * With nothing stored this follows isActive, which init sets to true, so a new note reads as
     * planned.
     */
    var isPlanned: Boolean
        get() = getBoolean("param_is_planned", isActive)
        set(value) {
            putValue("param_is_planned", value)
        }
}
