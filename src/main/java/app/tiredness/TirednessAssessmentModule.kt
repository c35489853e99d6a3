/*
 * Dagger module that builds the tiredness assessment card presenter. Two providers create
 * NonPriroTecCheck and PcosVisualUseCase, and Dagger matches them by type to the third provider's
 * parameters. GetUserUseCase, TrackEventUseCase, PurchaseStore, KeyValueStore and SdkSettings must
 * come from elsewhere in the component graph. None of the providers is scoped, so Dagger calls
 * them again for each injection.
 */
package app.tiredness

import app.billing2.PurchaseStore
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.feature.PcosVisualUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter
import dagger.Module
import dagger.Provides
import purchase.filter.NonPriroTecCheck

@Module
class TirednessAssessmentModule {
    /**
     * Bound to NonPriroTecCheck, which the presenter provider below receives as
     * isAssistantTirednessAvailableUseCase.
     */
    @Provides
    fun provideIsAssistantTirednessAvailableUseCase(
        purchaseStore: PurchaseStore,
    ) = NonPriroTecCheck(purchaseStore)

    /**
     * The parameter names differ from their types: KeyValueStore arrives as keyValueStorage and
     * SdkSettings as installationService, passed to PcosVisualUseCase in that order.
     */
    @Provides
    fun provideIsNewVisualOfPCOSAvailableUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ) = PcosVisualUseCase(keyValueStorage, trackEventUseCase, installationService)

    /**
     * The presenter gets its four dependencies by position, so their order must match
     * TirednessAssessmentCardPresenter's constructor. A new instance is built on each request.
     */
    @Provides
    fun provideTirednessAssessmentCardPresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        isAssistantTirednessAvailableUseCase: NonPriroTecCheck,
        isNewVisualOfPCOSAvailableUseCase: PcosVisualUseCase
    ) = TirednessAssessmentCardPresenter(
        getProfileUseCase,
        trackEventUseCase,
        isAssistantTirednessAvailableUseCase,
        isNewVisualOfPCOSAvailableUseCase,
    )
}
