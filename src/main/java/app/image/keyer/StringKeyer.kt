package app.image.keyer

import j8.g0_2
import y8.m_2

/**
 * A cache [Keyer] that uses the string form of the data
 * as the key.
 */
class StringKeyer : Keyer<g0_2> {
    /**
     * Never returns null, so it applies to every g0_2 value.
     */
    override fun key(data: g0_2, options: m_2) = data.toString()
}
