package image.mapper

import y8.m_2

/**
 * A component that can convert data of type [T] into a [V].
 */
interface Mapper<T : Any, out V> {

    /**
     * T is bounded to non-null, while V may be nullable, as in ResourceMapper.
     */
    fun map(data: T, options: m_2): V
}
