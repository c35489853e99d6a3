/*
 * Contract for a keyed image cache that stores each image with an extras map and a size.
 */
package imagecache

import image.Image

interface ImageCache {
    fun get(key: ImageCacheModels.CacheKey): ImageCacheModels.CacheResult?

    fun remove(key: ImageCacheModels.CacheKey): Boolean

    fun clear()

    fun put(key: ImageCacheModels.CacheKey, image: Image, extras: Map<String, Any?>, size: Long)
}
