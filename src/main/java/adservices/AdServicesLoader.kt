/*
 * Runs a caller-supplied factory against a Context. If the adservices classes are missing at
 * runtime, the NoClassDefFoundError becomes a null result plus a debug log.
 */
package adservices

import android.content.Context
import android.util.Log

object AdServicesLoader {

    fun <T> runIfAvailable(context: Context, tag: String, manager: (Context) -> T): T? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(
                tag, "Unable to find adservices code, " +
                        "check manifest for uses-library tag, " +
                        "versionS=${SdkExtensionVersions.getAdServicesLegacyVersion()}"
            )
            null
        }
    }
}
