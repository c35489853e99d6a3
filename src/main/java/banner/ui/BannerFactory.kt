/*
 * Turns a banner into the composable that draws it; the result may be null.
 */
package banner.ui

import banner.cache.Banner

interface BannerFactory {
    fun create(banner: Banner): BannerComposable?
}
