package preferences

import android.content.SharedPreferences

/**
 * Keys missing from prefs are left out, not mapped to null.
 */
class PreferencesSnapshot(private val prefs: SharedPreferences, private val keys: Set<String>?) {
    // A null key set keeps every entry; set values are turned into lists.
    fun snapshot(): Map<String, Any?> = prefs.all
        .filterKeys { keys?.contains(it) ?: true }
        .mapValues { (_, v) -> if (v is Set<*>) v.toList() else v }
}
