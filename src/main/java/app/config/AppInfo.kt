package app.config

/**
 * One of our other apps shown in the settings list: its tracker feature name and the link that
 * opens it.
 */
data class AppInfo(val id: String, val link: String)
