/*
 * Presents a ByteArray as a read-write collection of UByte. Reads and writes convert with toUByte
 * and toByte, which keep the bit pattern, so a stored byte of -1 reads as 255. The wrapped array
 * is used directly and is not copied.
 */
package app.tuple

import java.util.NoSuchElementException

@JvmInline
value class UByteArray internal constructor(val storage: ByteArray) : Collection<UByte> {
    constructor(size: Int) : this(ByteArray(size))

    operator fun get(index: Int): UByte = storage[index].toUByte()

    operator fun set(index: Int, value: UByte) {
        storage[index] = value.toByte()
    }

    override val size: Int
        get() = storage.size

    override fun contains(element: UByte): Boolean {
        val byteElement = element.toByte()
        return storage.contains(byteElement)
    }

    override fun containsAll(elements: Collection<UByte>): Boolean {
        // True when every element is found in storage; an empty collection gives true.
        return elements.all {
            if (it is UByte) contains(it)
            else false
        }
    }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UByte> = StorageIterator(storage)

    private class StorageIterator(private val storage: ByteArray) : Iterator<UByte> {
        private var index = 0

        override fun hasNext(): Boolean = index < storage.size

        override fun next(): UByte {
            if (index >= storage.size) {
                throw NoSuchElementException(index.toString())
            }
            // Post-increment returns the current byte and then advances, so hasNext turns false
            // after the last one.
            return storage[index++].toUByte()
        }
    }
}
