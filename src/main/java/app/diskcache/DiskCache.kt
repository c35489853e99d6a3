/*
 * Exposes keyed cache entries, each with a data path and a metadata path, read through snapshots
 * and written through editors; a snapshot can open an editor, and committing an editor yields a
 * snapshot. The builder requires a directory, picks a size limit and passes it with the file
 * system and clock to DiskCache2.
 */
package app.diskcache

import app.clock.Clock
import app.clock.Clocks
import app.util.DiskSpace
import app.util.FileSystems
import okio.FileSystem
import okio.Path

public interface DiskCache {
    public operator fun get(key: String): Snapshot?

    public fun edit(key: String): Editor?

    public fun getFileSystem(): FileSystem

    public interface Snapshot : AutoCloseable {
        public fun getData(): Path

        public fun getMetadata(): Path

        public fun edit(): Editor?
    }

    public interface Editor {
        public fun getData(): Path

        public fun getMetadata(): Path

        public fun commitAndGet(): Snapshot

        public fun abort()
    }

    public class Builder {

        private var fileSystem: FileSystem = FileSystems.defaultFileSystem()

        private var maxSizeFraction: Double = 0.02

        private var minSize: Long = 10L * 1024 * 1024 // 10 MiB

        private var maxSize: Long = 250L * 1024 * 1024 // 250 MiB

        private var fixedMaxSize: Long = 0L

        private var clock: Clock = Clocks.DEFAULT

        private var directory: Path? = null

        public fun setDirectory(directory: Path): Builder =
            apply {
                this.directory = directory
            }


        public fun build(): DiskCache {
            val directory = checkNotNull(directory) { "directory == null" }

            // A positive fraction scales the result of DiskSpace.sizeOf and clamps it to the
            // builder's minSize and maxSize fields: 1,000 MiB times 0.02 gives 20 MiB, which is
            // kept; 100 MiB gives 2 MiB, which is raised to 10 MiB.
            val maxSize =
                if (maxSizeFraction > 0) {
                    try {
                        val stats = DiskSpace.sizeOf(fileSystem, directory)

                        val size = stats.toDouble() * maxSizeFraction
                        size.toLong().coerceIn(minSize, maxSize)
                    } catch (ignored: Exception) {
                        minSize
                    }
                } else {
                    fixedMaxSize
                }

            return DiskCache2(
                maxSize = maxSize,
                directory = directory,
                fileSystem = fileSystem,
                clock = clock
            )
        }
    }
}
