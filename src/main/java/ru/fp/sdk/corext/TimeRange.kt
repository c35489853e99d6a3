package ru.fp.sdk.corext

/**
 * A value that holds when it was made and when it runs out.
 */
interface TimeRange {
    val createdAt: Long
    val expiresAt: Long
}
