/*
 * Builds a TrackEventViewModel from CreationExtras by reading the Banner stored under
 * TrackEventKeys.key, and fails with an error when that Banner is absent.
 */
package app.viewmodel2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import trackevent.TrackEventViewModel

internal class TrackEventViewModelFactory(private val trackEventUseCase: TrackEventUseCase) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val key = TrackEventKeys.key
        // A missing extra throws IllegalStateException, and the message names the key.
        val banner = extras[key] ?: error("Missing CreationExtra for key: ${key::class.simpleName} ($key)")
        return TrackEventViewModel(banner, trackEventUseCase)
    }
}
