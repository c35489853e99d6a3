package app.viewmodel

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import banners.restricted.RestrictedBannerViewModel
import app.viewmodel2.a_2

internal class TrackEventViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase
) : (a_2) -> ViewModel {

    override fun invoke(extras: a_2): ViewModel {
        val key = trackEventKey
        // A missing banner fails with the key's class name instead of creating a view model
        // without one.
        val banner = extras.a(key)
            ?: error("Missing CreationExtra for key: ${key::class.qualifiedName} ($key)")
        return RestrictedBannerViewModel(
            banner = banner,
            trackEventUseCase = trackEventUseCase
        )
    }
}
