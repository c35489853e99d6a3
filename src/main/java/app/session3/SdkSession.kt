/*
 * Describes a session that callers start, pause and stop. It exposes status, timing, locales and
 * screen size, and reports status changes and attribution data through registered callbacks.
 */
package app.session3

import storage.SettingsMap
import app.version.AppVersion
import java.util.Locale

interface SdkSession {
    val id: String?

    val status: Int

    val timestamp: Long

    val duration: Long

    val elapsedTime: Long

    val total: AppVersion

    val price: AppVersion

    val locales: List<Locale>

    val token: String?

    val screenSize: ScreenSize

    fun start()

    fun stop()

    fun pause()

    fun setElapsedTime(time: Long)
    fun setUpdateListener(onUpdateAction: (status: Int) -> Unit)
    fun setAttributionDataAction(onAttributionDataAction: (attributionData: SettingsMap?) -> Unit)
}
