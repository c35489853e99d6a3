package util.countable

import bm0.h_2
import bm0.k_2

/**
 * count is not stored. It is derived from source on every read, so it follows later changes to
 * source.
 */
interface CountableSource<T> {

    val source: h_2<T>

    val count: Int
        get() = k_2.A(source)
}
