/*
 * Contract for an SDK wrapper that exposes name, version, status, session timing, locales and
 * screen size, with start, reset and stop calls and listeners for update and attribution data.
 */
package app.display

import app.common.ValueMap
import java.util.Locale

interface SdkSettings {
    val retryCount: Int
    val name: String
    val versionCode: Int
    val status: Int
    val lastUpdated: Long
    val locales: List<Locale>
    val sessionStart: Long
    val duration: Long
    val screenSize: ScreenSize

    fun start()
    fun setUpdateListener(onUpdateAction: (lastUpdated: Int) -> Unit)
    fun setAttributionListener(onAttributionDataAction: (attribution: ValueMap) -> Unit)
    fun setSessionStart(time: Long)
    fun reset()
    fun stop()
}
