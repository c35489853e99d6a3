package deeplink

import android.net.Uri
import android.os.Bundle

/**
 * What an incoming intent asks to open: a link, or an action with its extras.
 */
sealed class Routing {
    data class UriRouting(val uri: Uri) : Routing()
    data class ActionRouting(val action: String, val extras: Bundle?) : Routing()
}
