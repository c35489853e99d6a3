/*
 * Maps the strings "1" and "2" to the PRIMARY and SECONDARY key kinds, and throws KeyTypeException
 * for any other value.
 */
package ru.evtatia.sdk.yoopinning

internal enum class KidType(code: String) {
    PRIMARY("1"), SECONDARY("2");

    companion object {
        @Throws(PinningException.KeyTypeException::class)
        fun fromString(value: String) = when (value) {
            "1" -> PRIMARY
            "2" -> SECONDARY
            else -> throw PinningException.KeyTypeException(value)
        }
    }
}
