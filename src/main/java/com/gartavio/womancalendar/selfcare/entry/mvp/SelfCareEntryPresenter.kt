/*
 * Drives a self-care entry screen through prompts on its view. On first attach it logs an
 * open-screen event. It then shows the done prompt when the customize check passes and the retry
 * prompt otherwise. A continue click logs a click and shows the save prompt at once. A coroutine
 * then marks customization, waits five seconds and shows the dismiss and retry prompts.
 */
package com.gartavio.womancalendar.selfcare.entry.mvp

import javax.inject.Inject
import analytics.TrackEventUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.prompt.PromptView as SelfCareEntryView
import selfcare.experiment.SelfCareCustomizeEligibility as CanShowCustomizeSelfCareUseCase
import selfcare.experiment.MarkSelfCareCustomized as MarkSelfCareCustomizedUseCase
import selfcare.screen.CustomizeSelfCareScreen as ClickEvent
import selfcare.screen.SelfCareScreen as OpenScreenEvent

class SelfCareEntryPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val markSelCareCustomizedUseCase: MarkSelfCareCustomizedUseCase,
    private val canShowCustomizeSelfCareUseCase: CanShowCustomizeSelfCareUseCase
) : MvpPresenter<SelfCareEntryView>() {

    /**
     * Computed on first read and cached for the presenter's lifetime; NONE skips locking, so reads
     * are expected on one thread only.
     */
    private val canShowCustomizeLazy: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        canShowCustomizeSelfCareUseCase.executeOrDefault(null, false)
    }

    private fun canShowCustomize(): Boolean {
        return canShowCustomizeLazy.value
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(OpenScreenEvent(), null)

        if (canShowCustomize()) {
            viewState.showDonePrompt()
        } else {
            viewState.showRetryPrompt()
        }
    }

    fun onContinueClick() {
        trackEventUseCase.execute(ClickEvent("Continue"), null)
        viewState.showSavePrompt()
        // Runs in presenterScope, so if the presenter is destroyed during the 5000 ms delay, the
        // coroutine is cancelled and neither later prompt is shown.
        presenterScope.launch {
            markSelCareCustomizedUseCase.executeOrDefault(null, Unit)
            delay(5000)
            viewState.showDismissPrompt()
            viewState.showRetryPrompt()
        }
    }
}
