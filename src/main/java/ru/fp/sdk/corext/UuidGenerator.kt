/*
 * On each generate call, derives a value from the fixed seed through UuidUtils.
 */
package ru.fp.sdk.corext

internal class UuidGenerator(
    private val seed: String,
) {
    fun generate(): Any? {
        return UuidUtils.fromSeed(seed)
    }
}
