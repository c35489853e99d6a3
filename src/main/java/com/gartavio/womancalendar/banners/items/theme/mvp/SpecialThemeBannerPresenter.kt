/*
 * Drives the special theme banner. On the first view attach it subscribes to the active special
 * theme, stores it, shows it and logs a show event. Dismiss and confirm both mark the banner
 * hidden for the stored theme. Confirm also logs a confirm event, opens theme settings and closes
 * with true. The subscription handle is kept so that onDestroy can dispose it.
 */
package com.gartavio.womancalendar.banners.items.theme.mvp

import dw.Disposable
import fe.ThemePromotion
import g9.SpecialThemeBannerMvpView
import moxy.MvpPresenter
import ne.GetActiveSpecialThemeUseCase
import ne.MarkThemeBannerHiddenUseCase
import ud.ConfirmThemeBannerEvent
import ud.ShowThemeBannerEvent
import analytics.TrackEventUseCase

class SpecialThemeBannerPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markThemeBannerHiddenUseCase: MarkThemeBannerHiddenUseCase,
    private val getActiveSpecialThemeUseCase: GetActiveSpecialThemeUseCase
) : MvpPresenter<SpecialThemeBannerMvpView>() {

    /**
     * Assigned only inside the subscription callback, so the theme must have arrived before
     * onDismiss or onConfirm run; otherwise reading it throws.
     */
    private lateinit var specialTheme: ThemePromotion
    private var disposable: Disposable? = null

    fun onDismiss() {
        markThemeBannerHiddenUseCase.execute(specialTheme, null)
        viewState.onClose(false)
    }

    fun onConfirm() {
        markThemeBannerHiddenUseCase.execute(specialTheme, null)
        trackEventUseCase.execute(ConfirmThemeBannerEvent(specialTheme.themeName), null)
        viewState.openThemeSettings()
        // The close flag tells the host whether the user confirmed: false from onDismiss, true
        // here.
        viewState.onClose(true)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Keeping the handle lets onDestroy dispose the subscription, so a theme emitted after
        // destroy no longer reaches viewState.
        disposable = getActiveSpecialThemeUseCase.execute(null)
            .subscribe { theme ->
                specialTheme = theme
                viewState.showThemePromotion(theme)
                trackEventUseCase.execute(ShowThemeBannerEvent(theme.themeName), null)
            }
    }
}
