/*
 * Token with creation and expiry times; its toString returns a fresh random UUID instead of the
 * token text.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class SessionToken(
    val token: String,
    override val createdAt: Long,
    override val expiresAt: Long
) : TimeRange {
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
