/*
 * Sentinel marking a SynchronizedLazy with no value yet, distinct from null.
 */
package app.net.cache

internal object Uninitialized
