package app.banner.di

import app.analytics.placement.PromoPlacement
import dagger.MapKey

/**
 * Map key for the per-trigger banner checks that BannerModule puts into its map.
 */
@MapKey
annotation class RestrictedTriggerKey(val value: PromoPlacement)
