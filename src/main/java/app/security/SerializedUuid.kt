/*
 * Carries a Uuid through Java serialization as two longs. writeExternal writes the most and then
 * the least significant bits. On reading, the no-argument constructor makes a zeroed holder,
 * readExternal fills it, and readResolve hands back a Uuid in its place.
 */
package app.security

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

internal class SerializedUuid(
	private var mostSignificantBits: Long,
	private var leastSignificantBits: Long,
) : Externalizable {
	@Suppress("unused")
	constructor() : this(mostSignificantBits = 0, leastSignificantBits = 0)

	// Swaps the deserialized proxy for the actual Uuid.
	@OptIn(ExperimentalUuidApi::class)
	private fun readResolve(): Any = Uuid.fromLongs(
		mostSignificantBits = mostSignificantBits,
		leastSignificantBits = leastSignificantBits,
	)

	/**
	 * Reads in the order writeExternal wrote, and swapping the two reads would swap the halves of
	 * the restored Uuid.
	 */
	override fun readExternal(input: ObjectInput) {
		mostSignificantBits = input.readLong()
		leastSignificantBits = input.readLong()
	}

	override fun writeExternal(output: ObjectOutput) {
		output.writeLong(mostSignificantBits)
		output.writeLong(leastSignificantBits)
	}

	companion object
}
