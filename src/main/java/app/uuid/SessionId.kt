package app.uuid

import java.io.Serializable
import java.util.UUID

/**
 * A 128-bit random id for one app session, held as two longs. Equal bits give equal ids; text form
 * is the usual dashed hex, e.g. 550e8400-e29b-41d4-a716-446655440000.
 */
class SessionId private constructor(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long,
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is SessionId &&
            other.mostSignificantBits == mostSignificantBits &&
            other.leastSignificantBits == leastSignificantBits

    override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()

    override fun toString(): String = UUID(mostSignificantBits, leastSignificantBits).toString()

    /**
     * Serialized through SerializedUuid, which turns back into a SessionId when read.
     */
    private fun writeReplace(): Any = SerializedUuid(mostSignificantBits, leastSignificantBits)

    companion object {
        /**
         * A new random (version 4) id.
         */
        fun generate(): SessionId = UUID.randomUUID().let { fromBits(it.mostSignificantBits, it.leastSignificantBits) }

        fun fromBits(mostSignificantBits: Long, leastSignificantBits: Long): SessionId =
            SessionId(mostSignificantBits, leastSignificantBits)
    }
}
