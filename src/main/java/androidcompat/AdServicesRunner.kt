/*
 * Runs a caller-supplied factory on a context, turning a missing-class failure into a null result
 * plus a debug log.
 */
package androidcompat

import android.content.Context
import android.util.Log

object AdServicesRunner {
    fun <T> runSafely(context: Context, tag: String, manager: (Context) -> T): T? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(
                tag,
                "Unable to find adservices code, check manifest for uses-library tag, versionS=${SdkExtensionVersions.getExtension31Version()}"
            )
            return null
        }
    }
}
