/*
 * Builds the self-care tests presenter and the two availability checkers it depends on, each
 * checker constructed around the PurchaseStore it is given. The functions keep no state, so a
 * caller first obtains both checkers and then hands them to providePresenter along with event
 * tracking and profile lookup.
 */
package brarora

import com.gartavio.womancalendar.selfcare.v2.tests.mvp.SelfCareV2TestsPresenter
import app.billing2.PurchaseStore
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import purchase.filter.NonPriroTecCheck
import purchase.filter.NonPriroTecFilter

class SelfCareV2TestsModule {
    fun provideSelfCareV2PCOSTestCheckUseCase(purchaseStore: PurchaseStore): NonPriroTecFilter {
        return NonPriroTecFilter(purchaseStore)
    }

    fun provideSelfCareV2TirednessTestCheckUseCase(purchaseStore: PurchaseStore): NonPriroTecCheck {
        return NonPriroTecCheck(purchaseStore)
    }

    /**
     * The PCOS checker is the NonPriroTecFilter and the tiredness checker is the NonPriroTecCheck;
     * they are forwarded in the presenter constructor's parameter order.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        isAssistantPCOSAvailableUseCase: NonPriroTecFilter,
        isAssistantTirednessAvailableUseCase: NonPriroTecCheck,
        getProfileUseCase: GetUserUseCase
    ): SelfCareV2TestsPresenter {
        return SelfCareV2TestsPresenter(
            trackEventUseCase,
            isAssistantPCOSAvailableUseCase,
            isAssistantTirednessAvailableUseCase,
            getProfileUseCase
        )
    }
}
