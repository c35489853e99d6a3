/*
 * Exposes a lazy item sequence whose count walks it by default.
 */
package app.collection


interface Countable<T> {
    val count: Int get() = items.count()

    val items: Sequence<T>
}
