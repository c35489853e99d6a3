/*
 * Keeps images in memory only through weak references, so the garbage collector can reclaim an
 * image while its key is still cached. Each key maps to a list of entries ordered by size, largest
 * first. put inserts into that order, and get returns the first entry whose image is still
 * reachable. Successful gets and all puts advance a shared access counter that periodically runs
 * trim, which drops collected entries and empty keys.
 */
package imagecache

import image.Image
import java.lang.ref.WeakReference

internal class MemoryImageCache : ImageCache {
    class CacheEntry(val imageRef: WeakReference<Image>, val extras: Map<String, Any?>, val size: Long)

    /**
     * A key can hold several entries of differing sizes; trim removes the key once no live entry
     * remains.
     */
    private val entries = LinkedHashMap<ImageCacheModels.CacheKey, ArrayList<CacheEntry>>()
    private var accessCount = 0

    private fun trimOnAccess() {
        // The post-increment compares the old value, so with TRIM_INTERVAL 10 the 11th counted
        // access (old value 10) trims, and trim then resets the counter to 0.
        if (accessCount++ >= TRIM_INTERVAL) {
            trim()
        }
    }

    fun trim() {
        accessCount = 0
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            // An empty list, or a single entry whose image is gone, removes the whole key.
            if (list.size <= 1) {
                val entry = list.firstOrNull()
                val image = entry?.imageRef?.get()
                if (image == null) {
                    iterator.remove()
                }
                continue
            }

            // Drop entries whose image was collected, shifting the index by the number already removed.
            var removeCount = 0
            for (index in 0 until list.size) {
                val adjustedIndex = index - removeCount
                if (list[adjustedIndex].imageRef.get() == null) {
                    list.removeAt(adjustedIndex)
                    removeCount++
                }
            }

            if (list.isEmpty()) {
                iterator.remove()
            }
        }
    }

    override fun get(key: ImageCacheModels.CacheKey): ImageCacheModels.CacheResult? {
        // A missing key returns before the counter advances, so misses never trigger a trim.
        val values = entries[key] ?: return null
        // The scan runs in size order, so the largest live image wins; dead entries are skipped
        // here but left for trim.
        val result = values.asSequence().mapNotNull {
            it.imageRef.get()?.let { image -> ImageCacheModels.CacheResult(image, it.extras) }
        }.firstOrNull()
        trimOnAccess()
        return result
    }

    /**
     * Drops every entry under the key at once and leaves the access counter unchanged.
     */
    override fun remove(key: ImageCacheModels.CacheKey) = entries.remove(key) != null

    override fun clear() {
        accessCount = 0
        entries.clear()
    }

    override fun put(key: ImageCacheModels.CacheKey, image: Image, extras: Map<String, Any?>, size: Long) {
        val values = entries.getOrPut(key) { arrayListOf() }
        val newEntry = CacheEntry(WeakReference(image), extras, size)

        // Entries stay sorted by size, largest first.
        if (values.isNotEmpty()) {
            var inserted = false
            for (index: Int in values.indices) {
                when {
                    // Larger entries are passed over. For example, with sizes [300, 100], a new
                    // 200 skips 300 and is inserted at index 1, ahead of 100.
                    size < values[index].size -> {
                        continue
                    }

                    // Only at the first entry not larger than the new size is the same image
                    // object (identity check) replaced instead of duplicated.
                    values[index].imageRef.get() === image -> {
                        values[index] = newEntry
                        inserted = true
                        break
                    }

                    else -> {
                        values.add(index, newEntry)
                        inserted = true
                        break
                    }
                }
            }
            // The new size is smaller than every existing entry, so it goes at the end.
            if (!inserted) {
                values.add(newEntry)
            }
        } else {
            values.add(newEntry)
        }

        trimOnAccess()
    }

    companion object {
        private const val TRIM_INTERVAL = 10
    }
}
