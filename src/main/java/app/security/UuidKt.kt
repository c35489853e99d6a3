/*
 * Builds random Uuids and wraps them for serialization, leaving byte and hex work to UuidCodec.
 */
package app.security

internal fun Long.putLong(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) =
	UuidCodec.writeLong(this, dst, dstOffset, startIndex, endIndex)

internal fun ByteArray.getLong(index: Int) = UuidCodec.readLong(this, index)

/**
 * Fills sixteen bytes from the shared SecureRandom, leaving their layout to UuidCodec.fromBytes.
 */
fun randomUuid(): Uuid {
	val bytes = ByteArray(16)
	SecureRandomHolder.random.nextBytes(bytes)
	return UuidCodec.fromBytes(bytes)
}

/**
 * The return type is Any because a public function cannot expose the internal SerializedUuid type.
 */
fun toSerialized(uuid: Uuid): Any = SerializedUuid(
	mostSignificantBits = uuid.mostSignificantBits,
	leastSignificantBits = uuid.leastSignificantBits,
)

fun fromHexString(hexString: String): Uuid = UuidCodec.parseHex(hex = hexString)

fun fromHexDashString(hexDashString: String): Uuid =
	UuidCodec.parseHexDash(hexDash = hexDashString)
