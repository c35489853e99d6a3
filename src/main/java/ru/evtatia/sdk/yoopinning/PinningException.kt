package ru.evtatia.sdk.yoopinning

/**
 * Failures of certificate pinning.
 */
internal sealed class PinningException(message: String) : Exception(message) {

    /**
     * The key type code is neither "1" nor "2" (see KidType.fromString).
     */
    class KeyTypeException(value: String) : PinningException("Unknown key type: $value")
}
