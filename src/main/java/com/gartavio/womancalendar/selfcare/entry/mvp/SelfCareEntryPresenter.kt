package com.gartavio.womancalendar.selfcare.entry.mvp

import analytics.TrackEventUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import selfcare.CanShowCustomizeSelfCareUseCase
import selfcare.MarkSelfCareCustomizedUseCase
import selfcareentry.SelfCareEntryView
import selfcareevent.ClickEvent
import selfcareevent.OpenScreenEvent

class SelfCareEntryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markSelCareCustomizedUseCase: MarkSelfCareCustomizedUseCase,
    private val canShowCustomizeSelfCareUseCase: CanShowCustomizeSelfCareUseCase
) : MvpPresenter<SelfCareEntryView>() {

    /**
     * Computed once, on first read, and kept for the presenter's life. NONE mode skips locking, so
     * it must only be read from one thread.
     */
    private val canShowCustomizeLazy: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        canShowCustomizeSelfCareUseCase.execute(null, false)
    }

    private fun canShowCustomize(): Boolean {
        return canShowCustomizeLazy.value
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(OpenScreenEvent(), null)

        if (canShowCustomize()) {
            viewState.showGoalsSaved()
        } else {
            viewState.hideLoading()
        }
    }

    fun onContinueClick() {
        trackEventUseCase.execute(ClickEvent("Continue"), null)
        viewState.showGoalsError()
        // The mark and the 5000 ms wait run in presenterScope, so they stop if the presenter is
        // destroyed before the delay ends.
        presenterScope.launch {
            markSelCareCustomizedUseCase.execute(null, Unit)
            delay(5000)
            viewState.showLoading()
            viewState.hideLoading()
        }
    }
}
