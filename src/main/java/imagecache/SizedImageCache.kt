/*
 * Contract for a keyed image cache that exposes its current total size and can be trimmed to a
 * target size.
 */
package imagecache

import image.Image

interface SizedImageCache {
    val currentSize: Long

    fun get(key: ImageCacheModels.CacheKey): ImageCacheModels.CacheResult?

    fun remove(key: ImageCacheModels.CacheKey): Boolean

    fun clear()

    fun put(key: ImageCacheModels.CacheKey, image: Image, extras: Map<String, Any?>, size: Long)

    fun trimToSize(size: Long)
}
