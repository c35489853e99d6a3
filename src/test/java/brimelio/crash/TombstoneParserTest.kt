/*
 * Builds a protobuf-encoded tombstone by hand and checks that TombstoneParser reads the
 * architecture and the crashing thread's frame fields into the right places.
 */
package brimelio.crash

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream

class TombstoneParserTest {

    /**
     * Writes an unsigned base-128 varint, low seven bits first, with the high bit marking that
     * more bytes follow; for example 0x7000 becomes 0x80, 0xE0, 0x01.
     */
    private fun ByteArrayOutputStream.varint(value: Long) {
        var v = value
        while (v >= 0x80) {
            write(((v and 0x7f) or 0x80).toInt())
            v = v ushr 7
        }
        write(v.toInt())
    }

    /**
     * Writes a length-delimited field: the tag already combines field number and wire type 2 (34
     * is field 4), then come the byte length and the bytes.
     */
    private fun ByteArrayOutputStream.bytes(tag: Int, data: ByteArray) {
        varint(tag.toLong())
        varint(data.size.toLong())
        write(data)
    }

    private fun message(block: ByteArrayOutputStream.() -> Unit) = ByteArrayOutputStream().apply(block).toByteArray()

    @Test
    fun crashingThreadFramesKeepEachFieldInItsPlace() {
        val frame = message {
            varint(8); varint(0x40)                 // rel_pc
            varint(16); varint(0x7000)              // pc
            bytes(34, "crash_here".toByteArray())   // function_name
            varint(40); varint(12)                  // function_offset
            bytes(50, "libapp.so".toByteArray())    // file_name
        }
        val backtrace = message {
            varint(8); varint(77)                   // thread id
            bytes(18, message { bytes(34, frame) })
        }
        val tombstone = message {
            varint(8); varint(1)                    // arm64
            varint(48); varint(77)                  // crashing tid
            bytes(130, backtrace)
        }

        val parsed = TombstoneParser().parse(tombstone)

        assertEquals("arm64", parsed.arch)
        assertEquals(NativeCrashFrame(relPc = 0x40, pc = 0x7000, functionName = "crash_here", functionOffset = 12,
            fileName = "libapp.so", buildId = null), parsed.frames.single())
    }
}
