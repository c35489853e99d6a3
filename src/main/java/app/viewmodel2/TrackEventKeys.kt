/*
 * Defines the typed CreationExtras key that carries a Banner into view-model creation.
 */
package app.viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras
import banner.cache.Banner

internal object TrackEventKeys {
    val key = object : CreationExtras.Key<Banner> {}
}
