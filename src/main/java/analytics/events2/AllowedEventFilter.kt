/*
 * Checks analytics event names against a set loaded from the cached app settings. initialize()
 * fills the set through fetchEventNames and raises a flag only when the loaded set is non-empty,
 * and isAllowedEvent answers false until that flag is up. All three methods first ask CrashGuard
 * whether this object is shielded, and route any Throwable to CrashGuard.guard. On failure they
 * return false or keep the previous set.
 */
package analytics.events2

import app.annotation.MethodMarker
import app.settings.SettingsParser
import app.settings.AppSettingsManager
import crash.CrashGuard
import network.AppContextProvider

object AllowedEventFilter {

    private var eventNames: MutableSet<String> = HashSet()
    /**
     * Becomes true only after an initialize() that ends with a non-empty set, and nothing here
     * sets it back to false.
     */
    private var hasEventNames = false

    @JvmStatic
    @MethodMarker
    fun initialize() {
        if (CrashGuard.isShielded(AllowedEventFilter::class.java)) return

        try {
            fetchEventNames()
            if (eventNames != null && !eventNames.isEmpty()) {
                hasEventNames = true
            }
        } catch (e: Throwable) {
            CrashGuard.guard(e, AllowedEventFilter::class.java)
        }
    }

    @JvmStatic
    @MethodMarker
    fun isAllowedEvent(eventName: String): Boolean {

        if (CrashGuard.isShielded(AllowedEventFilter::class.java)) return false

        try {
            // Before a successful initialize, every event is rejected, so missing or empty
            // settings block all events.
            if (!hasEventNames) {

                return false
            }

            return eventNames.contains(eventName)
        } catch (e: Throwable) {
            CrashGuard.guard(e, AllowedEventFilter::class.java)
        }
        return false
    }

    // Loads the event names from the cached app settings; keeps the old set if none are available.
    private fun fetchEventNames() {
        if (CrashGuard.isShielded(this)) return

        try {
            val appSettings = AppSettingsManager.getSettings(AppContextProvider.context, false) ?: return
            val parsedNames = SettingsParser.parseEventNames(appSettings.eventNamesRaw) ?: return

            eventNames = parsedNames

        } catch (e: Throwable) {
            CrashGuard.guard(e, this)
        }
    }
}
