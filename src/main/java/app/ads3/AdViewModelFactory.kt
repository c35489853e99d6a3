package app.ads3

import android.annotation.SuppressLint
import ad.banner.mvi.AdBannerViewModel
import androidx.lifecycle.ViewModel
import app.ads.BannerPaddingsProvider
import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import app.ads.RecordAdClickUseCase
import app.ads.ShouldShowAdUseCase
import app.content2.TrackEventUseCase
import ads.AdInitializer

/**
 * Each invocation builds a new AdBannerViewModel around the shared dependencies.
 */
internal class AdViewModelFactory(
    private val adService: AdInitializer,
    private val canShowAdUseCase: ShouldShowAdUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val markAdShownUseCase: MarkAdShownUseCase,
    private val markAdHiddenUseCase: MarkAdHiddenUseCase,
    private val getAdPaddingUseCase: BannerPaddingsProvider,
    private val markAdClickedUseCase: RecordAdClickUseCase,
): (r5.a_2) -> @JvmSuppressWildcards ViewModel {
    @SuppressLint("WrongConstant")
    override fun invoke(extras: r5.a_2): ViewModel {
        val key = tagKey
        // checkNotNull throws IllegalStateException naming the key when the lookup under tagKey
        // yields null, so callers must supply that value.
        val tag = checkNotNull(extras.a(key)) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        // The looked-up tag goes first, ahead of the injected dependencies.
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
