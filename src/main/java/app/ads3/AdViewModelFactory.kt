/*
 * Builds an AdBannerViewModel from CreationExtras. It passes the view model the String stored
 * under tagKey together with the seven dependencies this function object holds. Callers must place
 * that String in the extras before requesting the view model.
 */
package app.ads3

import android.annotation.SuppressLint
import ad.banner.mvi.AdBannerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.BannerPaddingsProvider
import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import app.ads.RecordAdClickUseCase
import app.ads.ShouldShowAdUseCase
import app.content2.TrackEventUseCase
import ads.AdInitializer

internal class AdViewModelFactory(
    private val adService: AdInitializer,
    private val canShowAdUseCase: ShouldShowAdUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val markAdShownUseCase: MarkAdShownUseCase,
    private val markAdHiddenUseCase: MarkAdHiddenUseCase,
    private val getAdPaddingUseCase: BannerPaddingsProvider,
    private val markAdClickedUseCase: RecordAdClickUseCase,
): (CreationExtras) -> @JvmSuppressWildcards ViewModel {
    @SuppressLint("WrongConstant")
    override fun invoke(extras: CreationExtras): ViewModel {
        val key = tagKey
        // A missing tag fails here with IllegalStateException, naming the key's class and the key
        // itself, instead of creating a view model with no tag.
        val tag = checkNotNull(extras[key]) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        return AdBannerViewModel(
            tag,
            adService,
            canShowAdUseCase,
            trackEventUseCase,
            markAdShownUseCase,
            markAdHiddenUseCase,
            getAdPaddingUseCase,
            markAdClickedUseCase
        )
    }
}
