package app.ads

import app.analytics.placement.CalendarAdPlacement
import dagger.MapKey

/**
 * Map key for the per-placement banner checks that AdsModule puts into its map.
 */
@MapKey
annotation class CalendarAdTriggerKey(val value: CalendarAdPlacement)
