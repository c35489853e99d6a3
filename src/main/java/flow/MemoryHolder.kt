/*
 * memoryItems gives an empty list when memory is null, so callers need no null check.
 */
package flow

interface MemoryHolder {
    val memoryItems: List<Memory.Item> get() = memory?.items.orEmpty()

    val memory: Memory?
}
