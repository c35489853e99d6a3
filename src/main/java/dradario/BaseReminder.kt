/*
 * Holds reminder settings shared by the dradario reminders; each property reads a keyed value with
 * a default and writes it back through putValue.
 */
package dradario

import app.meta.SettingsBase
import org.threeten.bp.LocalDate

abstract class BaseReminder : SettingsBase() {

    companion object {
        val defaultText: String? = null
    }

    override fun getVersion() = 2

    /**
     * Falls back to "OC" both when the key is missing and when the store yields null, giving text
     * keys such as "param_text_OC".
     */
    var dradarioMethod: String
        get() = getString("param_dradario_method", "OC") ?: "OC"
        set(value) {
            putValue("param_dradario_method", value)
        }

    /**
     * With nothing stored, each read returns the current date, so the value moves day by day until
     * one is written.
     */
    var startDate: LocalDate
        get() = getDate("param_start_date", LocalDate.now())
        set(value) {
            putValue("param_start_date", value)
        }

    var hour: Int
        get() = getInteger("param_hour", 12)
        set(value) {
            putValue("param_hour", value)
        }

    var minute: Int
        get() = getInteger("param_minute", 0)
        set(value) {
            putValue("param_minute", value)
        }

    // Stored per dradario method
    var text: String?
        get() = getString("param_text_" + dradarioMethod, defaultText)
        set(value) {
            // The key includes the current dradarioMethod, so set the method before writing
            // text.
            putValue("param_text_" + dradarioMethod, value)
        }
}
