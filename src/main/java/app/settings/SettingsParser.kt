package app.settings

import org.json.JSONArray

/**
 * Reads the values of the app settings.
 */
object SettingsParser {

    /**
     * The event names from a JSON array of strings; null when there is none.
     */
    fun parseEventNames(raw: String?): MutableSet<String>? {
        if (raw.isNullOrEmpty()) return null
        val array = JSONArray(raw)
        return (0 until array.length()).mapTo(HashSet()) { array.getString(it) }
    }
}
