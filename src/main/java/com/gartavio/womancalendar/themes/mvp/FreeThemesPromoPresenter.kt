/*
 * Runs the free-themes promo screen. On first attach it either skips the promo, sending the view
 * to settings and closing it, or records a shown event and marks the promo as shown. Confirming
 * records a second event, then opens settings and closes, while dismissing only closes.
 */
package com.gartavio.womancalendar.themes.mvp

import eg.CanShowFreeThemesPromoUseCase
import eg.MarkFreeThemesShownUseCase
import ku.FreeThemesPromoView
import moxy.MvpPresenter
import ud.PromoConfirmedEvent
import ud.PromoShownEvent
import analytics.TrackEventUseCase

class FreeThemesPromoPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markFreeThemesShownUseCase: MarkFreeThemesShownUseCase,
    private val canShowFreeThemesPromoUseCase: CanShowFreeThemesPromoUseCase
) : MvpPresenter<FreeThemesPromoView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Promo is not available: go straight to settings
        if (!canShowFreeThemesPromoUseCase.executeNonNull(null, false)) {
            viewState.openSettings()
            viewState.close()
            return
        }
        trackEventUseCase.execute(PromoShownEvent(), null)
        // This is reached only after the availability check passes, so a skipped promo is never
        // marked as shown.
        markFreeThemesShownUseCase.execute(null, null)
    }

    fun onPromoDismissed() {
        viewState.close()
    }

    fun onPromoConfirmed() {
        trackEventUseCase.execute(PromoConfirmedEvent(), null)
        viewState.openSettings()
        viewState.close()
    }
}
