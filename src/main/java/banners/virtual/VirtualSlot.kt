package banners.virtual

import banner.cache.Banner

/**
 * Базовое представление виртуального слота, построенного на образце [schemeBanner].
 */
sealed class VirtualSlot(open val schemeBanner: Banner)
