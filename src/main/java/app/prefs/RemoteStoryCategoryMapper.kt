package app.prefs

import app.reminder.Reminder

class RemoteStoryCategoryMapper : Reminder() {

    override fun getId() = 5

    /**
     * Defaults to 10:00 when nothing is stored.
     */
    fun getHour(): Int = getMeta("param_hour", 10)
    fun getMinute(): Int = getMeta("param_minute", 0)
    /**
     * Null when no text has been stored.
     */
    fun getText(): String? = getMetaString("param_text", defaultText)

    fun setHour(value: Int) = setMeta("param_hour", value)
    fun setMinute(value: Int) = setMeta("param_minute", value)
    fun setText(value: String?) = setMeta("param_text", value)

    /**
     * Starts enabled on every construction.
     */
    init {
        setEnabled(true)
    }

    companion object {
        private val defaultText: String? = null
    }
}
