package app.image.keyer

import coil3.Uri
import coil3.request.Options

/**
 * A cache [Keyer] that uses the string form of the data
 * as the key.
 */
class StringKeyer : Keyer<Uri> {
    /**
     * Never returns null, so it applies to every Uri value.
     */
    override fun key(data: Uri, options: Options) = data.toString()
}
