/*
 * Maps a byte array to a ByteBuffer that wraps the array, so the buffer and array share the same
 * contents.
 */
package app.coil.mapper

import coil.request.Options
import java.nio.ByteBuffer

/**
 * Converts [ByteArray]s into [ByteBuffer]s.
 */
internal class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
