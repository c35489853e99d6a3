/*
 * Carries a SessionId's two 64-bit halves through Java serialization: the high long is written and
 * read before the low one, and readResolve then swaps in the rebuilt SessionId.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Both defaults give the no-arg constructor that Externalizable deserialization needs.
 */
internal class SerializedUuid(
    private var mostSignificantBits: Long = 0L,
    private var leastSignificantBits: Long = 0L
) : Externalizable {
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    // Replaces the deserialized holder with the UUID it describes.
    private fun readResolve(): Any = SessionId.fromBits(mostSignificantBits, leastSignificantBits)

    companion object
}
