package app.image.keyer

import coil3.request.Options

/**
 * Generate a cache key.
 */
fun interface Keyer<T : Any> {

    /**
     * @return A key that identifies [data], or null if this [Keyer] does not apply.
     */
    fun key(data: T, options: Options): String?
}
