/*
 * Exposes a sequence of items and, by default, counts them by iterating the whole sequence on
 * every read of count.
 */
package util.countable

interface CountableSource<T> {

    val source: Sequence<T>

    val count: Int
        get() = source.count()
}
