package app.uuid

/**
 * Writes the bits of this long to the given destination byte array starting at the given offset.
 */
internal fun Long.longToBytes(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) =
    UuidCodec.longToBytes(this, dst, dstOffset, startIndex, endIndex)

/**
 * Reads the bytes of a long from the given byte array from the specified offset and converts it to a long.
 */
internal fun ByteArray.bytesToLong(index: Int): Long = UuidCodec.bytesToLong(this, index)

/**
 * Generates a new random UUID instance.
 */
internal fun randomUuid(): SessionId {
    // A UUID is 128 bits, so 16 bytes hold it whole.
    val bytes = ByteArray(16)
    // Every byte comes from the shared SecureRandom, so a new generator is not seeded per call.
    SecureRandomHolder.random.nextBytes(bytes)
    return UuidCodec.fromBytes(bytes)
}

/**
 * Converting Uuid to the type that can be serialized
 */
internal fun toSerialized(uuid: SessionId): Any = SerializedUuid(uuid.mostSignificantBits, uuid.leastSignificantBits)

/**
 * Creates a UUID from a hex string.
 */
internal fun fromHexString(hexString: String) = UuidCodec.fromHexString(hexString)

/**
 * Creates a UUID from a dash-separated hex string.
 */
internal fun fromDashedHexString(hexDashString: String) =
    UuidCodec.fromDashedHexString(hexDashString)
