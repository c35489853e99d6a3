/*
 * Models a banner's states as a closed set, where three states hand a non-null Banner to the base
 * class.
 */
package app.banner3

import banner.cache.Banner

sealed class BannerState(private val banner: Banner?) {

    data class Defined(private val schemeBanner: Banner) : BannerState(schemeBanner)

    data class Shown(private val schemeBanner: Banner) : BannerState(schemeBanner)

    data class ClosedByUser(private val schemeBanner: Banner) : BannerState(schemeBanner)

    /**
     * The single bannerless state, so the base class holds null here.
     */
    data object Emptied : BannerState(null)
}
