package app.image.keyer

import y8.m_2

/**
 * Generate a cache key.
 */
fun interface Keyer<T : Any> {

    /**
     * @return A key that identifies [data], or null if this [Keyer] does not apply.
     */
    fun key(data: T, options: m_2): String?
}
