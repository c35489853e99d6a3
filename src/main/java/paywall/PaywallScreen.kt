package paywall

import banner.cache.Banner

/**
 * Banners shown on the promo banner slot; the key type of the promo BannerModule's banner map.
 */
interface PaywallScreen : Banner
