package app.image.keyer

import android.content.ContentResolver
import d9.d0_2
import j8.g0_2
import y8.m_2

/**
 * A cache [Keyer] for [g0_2] data whose scheme is
 * [ContentResolver.SCHEME_ANDROID_RESOURCE].
 *
 * The key also contains the current resource configuration.
 */
class ResourceUriKeyer : Keyer<g0_2> {

    override fun key(data: g0_2, options: m_2): String? {
        // Returning null marks this Keyer as not applying to other schemes.
        if (data.c() != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        // The configuration-derived suffix keeps one URI under different configurations in
        // separate entries.
        return "$data:${d0_2.d(options.c().resources.configuration)}"
    }
}
