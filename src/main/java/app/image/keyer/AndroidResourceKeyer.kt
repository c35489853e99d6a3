/*
 * Builds a cache key for android.resource URIs by appending a key derived from the context's
 * current resource configuration to the URI string.
 */
package app.image.keyer

import android.content.ContentResolver
import app.imageloader.ImageUri
import coil3.request.Options
import util.ConfigurationKeys

/** Keys `android.resource` data together with the current resource configuration. */
class AndroidResourceKeyer : Keyer<ImageUri> {
    override fun key(data: ImageUri, options: Options): String? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${ConfigurationKeys.keyOf(options.context.resources.configuration)}"
        } else {
            // Other schemes get no key from this keyer.
            null
        }
    }
}
