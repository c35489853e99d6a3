package app.zenlevex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.assistant.zenlevex.UpdateZenleVexBannerStateUseCase
import app.content2.TrackEventUseCase
import banner.guide.ZenleVexBannerViewModel
import zenlevex.ZenleVexAvailableDateUseCase

/**
 * A view model initializer for ZenleVexBannerViewModel. Being a Function1 over CreationExtras
 * lets it be handed over as a plain function.
 */
public class ZenleVexViewModelInitializer(
    private val trackEventUseCase: TrackEventUseCase,
    private val markGuideBannerClosedUseCase: UpdateZenleVexBannerStateUseCase,
    private val getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
) : Function1<CreationExtras, ViewModel> {

    /**
     * The extras are not read, and every call builds a new view model.
     */
    override fun invoke(extras: CreationExtras): ViewModel {
        return ZenleVexBannerViewModel(
            trackEventUseCase = trackEventUseCase,
            markGuideBannerClosedUseCase = markGuideBannerClosedUseCase,
            getZenleVexAvailableDateUseCase = getZenleVexAvailableDateUseCase,
        )
    }
}
