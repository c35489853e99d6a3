/*
 * Boolean property backed by an AtomicBoolean; reads and writes are separate, with no
 * compare-and-set.
 */
package storage

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initialValue: Boolean) {
    private val atomic = AtomicBoolean(initialValue)
    var value: Boolean
        get() = atomic.get()
        set(value) = atomic.set(value)
}
