/*
 * Keeps one process-wide DiskCache in a Kotlin lazy delegate, which by default is synchronized.
 * The cache is built on the first getCache call in a fixed folder under the system temporary
 * directory, and every later call returns that same instance.
 */
package app.diskcache

import okio.FileSystem

private val lazyCache: Lazy<DiskCache> = lazy { createCache() }

private fun getLazyCache(): DiskCache = lazyCache.value

private fun createCache(): DiskCache {
    return DiskCache.Builder()
        .setDirectory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"))
        .build()
}

/**
 * Get the shared instance of [DiskCache].
 *
 * @see DiskCache.Builder
 */
public fun getCache(): DiskCache {
    return getLazyCache()
}
