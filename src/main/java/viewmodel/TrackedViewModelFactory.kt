/*
 * Builds a UniversalSaleBannerViewModel from CreationExtras. It reads the sale banner stored under
 * the key from key() and hands over the injected tracking use case. A missing banner throws
 * IllegalStateException.
 */
package viewmodel

import app.content2.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.banner4.UniversalSaleBannerViewModel

class TrackedViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
): Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel {
        val key = key()
        val banner = checkNotNull(extras[key]) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        return UniversalSaleBannerViewModel(
            saleBanner = banner,
            trackEventUseCase = trackEventUseCase,
        )
    }
}
