package app.coil.mapper

import coil.request.Options

/**
 * Convert instances of [T] into instances of [V].
 */
interface Mapper<in T : Any, out V : Any> {
    /**
     * Null means this mapper does not handle the given input.
     */
    fun map(data: T, options: Options): V?
}
