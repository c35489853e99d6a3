package settings

import network.AppContextProvider

/**
 * Upload rules read from the app settings.
 */
object SettingsParser {

    fun isUploadRestricted(): Boolean = !AppContextProvider.isUploadEnabled()
}
