package app.settings

import android.content.Context

/**
 * The app settings as last cached in preferences; null while none were cached.
 */
object AppSettingsManager {

    class Settings(val eventNamesRaw: String?)

    fun getSettings(context: Context, forceRefresh: Boolean): Settings? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (!prefs.contains(KEY_EVENT_NAMES)) return null
        return Settings(prefs.getString(KEY_EVENT_NAMES, null))
    }

    private const val PREFS_NAME = "app_settings"
    private const val KEY_EVENT_NAMES = "event_names"
}
