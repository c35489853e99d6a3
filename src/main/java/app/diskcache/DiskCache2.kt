/*
 * Adapts a Journal to the DiskCache interface. Each caller key is hashed before it reaches the
 * journal, and the journal's editors and snapshots are wrapped so that file slot 0 appears as
 * metadata and slot 1 as data. The journal is created once in init with two values per entry,
 * matching the two slots the wrappers read. Snapshots can open editors and editors commit into
 * snapshots, so callers move between the two wrapper types.
 */
package app.diskcache

import kotlin.coroutines.CoroutineContext
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * [DiskCache] implementation backed by okio disk journal.
 *
 * @param maxSize maximum size of the journal
 * @param directory path in okio [FileSystem] to store journal at
 * @param fileSystem storage backend
 * @param cleanupCoroutineContext context for cleanup coroutine
 *
 * @see Builder
 * @see DiskCache
 */
public class DiskCache2(
    public val maxSize: Long,
    public val directory: Path,
    override val fileSystem: FileSystem,
    cleanupCoroutineContext: CoroutineContext,
) : DiskCache {
    private val journal: Journal

    init {
        journal = Journal(
            fileSystem = fileSystem,
            directory = directory,
            cleanupCoroutineContext = cleanupCoroutineContext,
            maxSize = maxSize,
            appVersion = 3,
            valueCount = 2,
        )
    }

    /**
     * SHA-256 yields 32 bytes, so every key becomes a 64-character lowercase hex name whatever its
     * length or characters.
     */
    private fun hashKey(key: String): String = key.encodeUtf8().sha256().hex()

    override fun edit(key: String): DiskCache.Editor? {
        // A null from the journal is returned as is, with no wrapper.
        return journal.edit(hashKey(key))?.let(::DiskEditor)
    }

    override fun get(key: String): DiskCache.Snapshot? {
        return journal.get(hashKey(key))?.let(::DiskSnapshot)
    }

    private class DiskEditor(private val editor: JournalEditor) : DiskCache.Editor {
        override fun abort() = editor.abort()

        override val metadata: Path get() = editor.file(0)
        override val data: Path get() = editor.file(1)

        override fun commitAndGet(): DiskCache.Snapshot? {
            // A null from the journal's commit is passed on as null rather than wrapped.
            val snapshot = editor.commitAndGet() ?: return null
            return DiskSnapshot(snapshot)
        }
    }

    private class DiskSnapshot(private val snapshot: JournalSnapshot) : DiskCache.Snapshot {
        override fun edit(): DiskCache.Editor? {
            // A null editor from the journal is passed on as null.
            val editor = snapshot.edit() ?: return null
            return DiskEditor(editor)
        }

        override fun close() = snapshot.close()
        override val metadata: Path get() = snapshot.file(0)
        override val data: Path get() = snapshot.file(1)
    }

    public companion object
}
