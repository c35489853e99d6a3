package app.image.keyer

import d9.c0_2
import j8.g0_2
import j8.h0_2
import okio.toPath
import y8.g_2
import y8.m_2

/**
 * A disk cache [Keyer] for file [g0_2] data.
 * Unlike [StringKeyer], this [Keyer] includes the file's last modification time in the key.
 *
 * [g_2.b] decides whether this [Keyer] applies for the given options.
 */
class FileUriKeyer : Keyer<g0_2> {

    override fun key(data: g0_2, options: m_2): String? {
        if (!c0_2.m(data) || !g_2.b(options)) return null

        // A null from h0_2.d gives a null key.
        return h0_2.d(data)?.let { path ->
            val metadata = options.g().metadata(path.toPath())
            // An edited file gets a new key, so a stale entry is not reused.
            val lastModifiedAt = metadata.lastModifiedAtMillis
            "$data-$lastModifiedAt"
        }
    }
}
