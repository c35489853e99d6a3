/*
 * Settings group at version 5 that holds a reminder hour, minute and optional text, read with
 * fallbacks of 10, 0 and null, and marks itself active on construction.
 */
package app.prefs

import app.meta.SettingsBase

class RemoteStoryCategoryMapper : SettingsBase() {

    override fun getVersion() = 5

    fun getHour(): Int = getInteger("param_hour", 10)
    fun getMinute(): Int = getInteger("param_minute", 0)
    /**
     * The fallback comes from the companion's defaultText, which is null.
     */
    fun getText(): String? = getString("param_text", defaultText)

    fun setHour(value: Int) = putValue("param_hour", value)
    fun setMinute(value: Int) = putValue("param_minute", value)
    fun setText(value: String?) = putValue("param_text", value)

    init {
        setActive(true)
    }

    companion object {
        private val defaultText: String? = null
    }
}
