/*
 * Builds a RestrictedBannerViewModel from CreationExtras. It reads the Banner stored under
 * trackEventKey, pairs it with the injected TrackEventUseCase, and throws if the extra is absent.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import banners.restricted.RestrictedBannerViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class TrackEventViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        val key = trackEventKey
        // Callers must put the banner into the extras before the view model is created.
        val banner = extras[key]
            ?: error("Missing CreationExtra for key: ${key::class.qualifiedName} ($key)")
        return RestrictedBannerViewModel(
            schemeBanner = banner,
            trackEventUseCase = trackEventUseCase
        )
    }
}
