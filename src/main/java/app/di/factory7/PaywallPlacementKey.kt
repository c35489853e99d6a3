package app.di.factory7

import app.analytics.placement.PaywallPlacement
import dagger.MapKey

/**
 * Map key for the per-placement banner checks that UseCaseModule puts into slot G's map.
 */
@MapKey
annotation class PaywallPlacementKey(val value: PaywallPlacement)
