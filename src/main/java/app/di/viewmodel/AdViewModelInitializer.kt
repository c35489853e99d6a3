/*
 * Builds the ad banner ViewModel from CreationExtras. invoke pulls the String stored under
 * CreationKeys.creationKey and passes it first, followed by the seven injected dependencies in
 * constructor order. The caller must put that extra into the CreationExtras before asking for the
 * ViewModel.
 */
package app.di.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import ads.AdInitializer as AdService
import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import app.ads.BannerPaddingsProvider as GetAdPaddingUseCase
import app.ads.RecordAdClickUseCase as MarkAdClickedUseCase
import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import ad.banner.mvi.AdBannerViewModel as AdViewModel
import app.content2.TrackEventUseCase

class AdViewModelInitializer(
    private val adService: AdService,
    private val canShowAdUseCase: CanShowAdUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val markAdShownUseCase: MarkAdShownUseCase,
    private val markAdHiddenUseCase: MarkAdHiddenUseCase,
    private val getAdPaddingUseCase: GetAdPaddingUseCase,
    private val markAdClickedUseCase: MarkAdClickedUseCase,
) : Function1<CreationExtras, ViewModel> {
    @SuppressLint("WrongConstant")
    override fun invoke(extras: CreationExtras): ViewModel = AdViewModel(
        extras[CreationKeys.creationKey] ?: error(
            buildString {
                // If the extra is absent, error() throws IllegalStateException with this message,
                // which names the key's class and the key's own string form.
                append("Missing CreationExtra for key: ")
                append(CreationKeys.creationKey::class.simpleName)
                append(" (")
                append(CreationKeys.creationKey)
                append(")")
            }
        ),
        adService,
        canShowAdUseCase,
        trackEventUseCase,
        markAdShownUseCase,
        markAdHiddenUseCase,
        getAdPaddingUseCase,
        markAdClickedUseCase,
    )
}
