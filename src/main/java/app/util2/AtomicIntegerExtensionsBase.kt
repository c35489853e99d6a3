/*
 * Adds one to an AtomicInteger atomically, returning either the prior or the updated value.
 */
@file:JvmName("AtomicIntegerExtensions")
@file:JvmMultifileClass

package app.util2

import java.util.concurrent.atomic.AtomicInteger

fun AtomicInteger.getAndIncrement(): Int {
    return getAndAdd(1)
}

fun AtomicInteger.incrementAndGet(): Int {
    return addAndGet(1)
}
