package ru.fp.sdk.corext

/**
 * The content that ContentSyncViewModel holds: its snapshots by key, each with its entries, and
 * the token and extra that go with them.
 */
class PendingValue(
    val snapshots: Map<String, Snapshot>,
    val token: Any?,
    val extra: Any?,
) {
    data class Snapshot(val extras: List<Entry>)

    class Entry(val id: String)
}
