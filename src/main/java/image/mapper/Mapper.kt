package image.mapper

import coil3.request.Options

/**
 * A component that can convert data of type [T] into a [V].
 */
interface Mapper<T : Any, out V> {

    /**
     * T is bounded to non-null, while V may be nullable, as in ResourceMapper.
     */
    fun map(data: T, options: Options): V
}
