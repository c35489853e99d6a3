package deeplink

import android.content.Context
import android.content.Intent

/**
 * Turns a routing it matches into the intent of the screen it names.
 */
interface DeeplinkResolver {
    fun matches(routing: Routing): Boolean

    fun createIntent(routing: Routing, context: Context): Intent?

    /** Whether the target may open again above an instance of itself. */
    fun allowsDuplicate(): Boolean = false
}
