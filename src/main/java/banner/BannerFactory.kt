/*
 * Contract that turns a cached Banner into a renderer; the result may be null.
 */
package banner

import banner.cache.Banner

interface BannerFactory {
    fun createBanner(banner: Banner): BannerRenderer?
}
