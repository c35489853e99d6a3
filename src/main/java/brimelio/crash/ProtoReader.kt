/*
 * Reads protobuf wire-format fields in order from a byte array through a single cursor. Callers
 * call readTag, then either a typed read or skipField, and skipField uses the wire type of that
 * last tag. Any overrun or malformed input throws IOException.
 */
package brimelio.crash

import java.io.IOException

/**
 * Minimal protobuf wire-format reader with wire-type-aware `skipField()`
 * for unknown fields
 */
internal class ProtoReader(private val data: ByteArray) {
    private var position = 0
    private var lastTag = 0

    private fun requireBytes(count: Int) {
        if (position + count > data.size) {
            throw IOException("truncated fixed field at $position")
        }
        position += count
    }

    fun hasRemaining(): Boolean = position < data.size

    fun readVarint(): Long {
        var result = 0L
        var shift = 0
        while (true) {
            if (position >= data.size || shift > 63) {
                throw IOException("malformed varint at $position")
            }
            val b = data[position++].toLong()
            // Each byte adds its low seven bits at a growing shift; for example, bytes 0x96 0x01
            // give 0x16 or (1 shl 7), which is 150.
            result = result or ((b and 0x7f) shl shift)
            if (b and 0x80L == 0L) return result
            shift += 7
        }
    }

    fun readTag(): Int {
        lastTag = readVarint().toInt()
        return lastTag
    }

    fun readString(): String = String(readBytes(), Charsets.UTF_8)

    fun readBytes(): ByteArray {
        val len = readVarint().toInt()
        // The length is itself a varint, and the range check keeps copyOfRange inside the array.
        if (len < 0 || position + len > data.size) throw IOException("malformed length $len$position")
        val result = data.copyOfRange(position, position + len)
        position += len
        return result
    }

    fun skipField() {
        when (lastTag and 7) {
            0 -> readVarint()
            1 -> requireBytes(8)
            2 -> readBytes()
            5 -> requireBytes(4)
            else -> throw IOException("unsupported wire type ${lastTag and 7}$position")
        }
    }
}
