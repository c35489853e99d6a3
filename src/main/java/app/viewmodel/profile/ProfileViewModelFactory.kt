/*
 * Creates UniversalSaleBannerViewModel from CreationExtras, reading the banner under
 * ProfileExtraKey.profileKey and taking TrackEventUseCase from the constructor.
 */
package app.viewmodel.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.banner4.UniversalSaleBannerViewModel
import app.content2.TrackEventUseCase

class ProfileViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
) : Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel {
        val key = ProfileExtraKey.profileKey
        // With no banner under the key, error() throws IllegalStateException naming the key.
        return UniversalSaleBannerViewModel(
            extras[key] ?: error(
                "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
            ),
            trackEventUseCase
        )
    }
}
