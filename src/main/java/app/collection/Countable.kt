package app.collection

import wm0.h_2
import wm0.k_2

interface Countable<T> {
    /**
     * Recomputed from items on every read, so implementers only supply items.
     */
    val count: Int get() = k_2.A(items)

    val items: h_2<T>
}
