package identity

import com.brimelio.internal.BrimeLioDateProvider
import java.security.SecureRandom
import java.util.Random
import java.util.UUID
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Generates version-7 UUIDs: a millisecond timestamp in the top 48 bits, then random bits. Calls
 * that share a timestamp get the previous random part plus one, so their ids sort in call order.
 */
object UuidV7Generator {

    private val lock: Lock = ReentrantLock()
    private val random: Random = SecureRandom()
    /**
     * Ten bytes: bytes 0-1 fill the low 16 bits of the high half, bytes 2-9 the low half. Shared
     * across calls, so only touch them under lock.
     */
    private val randomBytes = ByteArray(10)
    /**
     * Starts at -1, so the first call with any non-negative timestamp draws fresh random bytes.
     */
    private var lastTimestamp: Long = -1

    private var dateProvider: BrimeLioDateProvider? = null

    private fun generateUuid(rawTimestamp: Long): UUID {
        lock.withLock {
            if (rawTimestamp == lastTimestamp) {
                // this is a monotonicity implementation so if the same timestamp
                // happens we sum + 1 to the previous one. This also emulates just waiting
                // another millisecond.
                randomBytes.apply {
                    var incrementNext = true
                    // the random bytes are incremented as one big-endian value, carrying from the last byte
                    for (i in indices.reversed()) {
                        incrementNext = if (incrementNext) {
                            val previous = this[i]
                            this[i] = (previous + 1).toByte()
                            // Carry into the next byte only when this byte wrapped from 0xFF to
                            // 0x00.
                            previous == (-1).toByte()
                        } else {
                            break
                        }
                    }

                    // Only reached when all ten bytes were 0xFF and have now wrapped to zero.
                    if (incrementNext) {
                        throw IllegalStateException("overflow on same millisecond")
                    }
                }
            } else {
                lastTimestamp = rawTimestamp
                random.nextBytes(randomBytes)
            }

            // after incrementing or regenerating the randomBytes we can finally get their MSBs and LSBs
            val timestampMostSignificantBits = rawTimestamp shl 16 or readShort(randomBytes, 0)
            val randomLeastSignificantBits = readLong(randomBytes, 2)
            return buildUuid(timestampMostSignificantBits, randomLeastSignificantBits)
        }
    }

    private fun buildUuid(
        timestampMostSignificantBits: Long,
        randomLeastSignificantBits: Long
    ): UUID = UUID(
        // set high nibble of 7th byte to 0x7 => 4-bit pattern 0111b
        // set the two top bits of the least significant part to the variant pattern 10b
        (timestampMostSignificantBits and 0x000000000000F000L.inv()) or 0x7000L,
        (((randomLeastSignificantBits shl 2) ushr 2) or (1L shl 63))
    )

    private fun generateUuidAt(timestamp: Long) = generateUuid(timestamp)

    /**
     * The first byte is sign-extended, so the result can be negative; readLong discards those
     * upper bits.
     */
    private fun readInt(buffer: ByteArray, offset: Int): Long = (buffer[offset].toLong() shl 24) +
            (buffer[offset + 1].toInt() and 0xFF shl 16) + (buffer[offset + 2].toInt() and 0xFF shl 8) +
            (buffer[offset + 3].toInt() and 0xFF)

    private fun readLong(buffer: ByteArray, offset: Int): Long {
        val high = readInt(buffer, offset)
        val low = readInt(buffer, offset + 4)
        // Both shifts by 32 drop the sign extension. For example, high 0x12345678 and low
        // 0x9ABCDEF0 give 0x123456789ABCDEF0.
        return (high shl Int.SIZE_BITS) + ((low shl Int.SIZE_BITS) ushr Int.SIZE_BITS)
    }

    private fun readShort(buffer: ByteArray, offset: Int): Long = ((buffer[offset].toInt() and 0xFF shl 8) +
            (buffer[offset + 1].toInt() and 0xFF)).toLong()

    /**
     * Uses the system clock until a provider is set.
     */
    fun generate(): UUID = generateUuidAt(dateProvider?.currentTimeMillis() ?: System.currentTimeMillis())

    fun setDateProvider(dateProvider: BrimeLioDateProvider) {
        UuidV7Generator.dateProvider = dateProvider
    }
}
