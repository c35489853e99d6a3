package com.gartavio.womancalendar.guide.countdown.mvp

import app.dalrarel.DalraRelView
import com.gartavio.womancalendar.guide.GuideContent
import moxy.MvpPresenter
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import zenlevex.ZenleVexAvailableDateUseCase

class ZenleVexCountdownPresenter(
    private val getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
) : MvpPresenter<DalraRelView>() {

    /**
     * Counts down to the date the gift guide becomes available. With no known date there is no
     * gift, so the screen closes without a guide state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val availableDate = getZenleVexAvailableDateUseCase.executeOrDefault(null, null)
        if (availableDate == null) {
            viewState.showGiftState(null)
            return
        }
        val millisUntilFinish = Duration.between(LocalDateTime.now(), availableDate).toMillis()
        if (millisUntilFinish > 0L) {
            viewState.showCountdown(millisUntilFinish)
        } else {
            viewState.showGiftState(GuideContent.Available)
        }
    }

    fun onCountdownFinished() {
        viewState.showGiftState(GuideContent.Available)
    }

    fun onCloseRequested() {
        viewState.showGiftState(null)
    }
}
