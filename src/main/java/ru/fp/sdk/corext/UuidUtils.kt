package ru.fp.sdk.corext

import java.util.UUID

/**
 * Makes name-based UUIDs: the same seed always gives the same UUID.
 */
internal object UuidUtils {

    fun fromSeed(seed: String): UUID = UUID.nameUUIDFromBytes(seed.toByteArray(Charsets.UTF_8))
}
