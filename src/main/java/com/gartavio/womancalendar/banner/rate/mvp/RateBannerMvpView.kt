package com.gartavio.womancalendar.banner.rate.mvp

import com.gartavio.womancalendar.domain.restriction.RestrictionType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The older rate banner, driven by calendar.rate.presenter.RateBannerPresenter: shown, hidden, the
 * rate-later message, the store, thanks, and the feedback mail with the user's name and encrypted
 * PIN. The older RateBannerView also takes its own calls: the store, the three states (the
 * positive and negative ones after a short fade), the feedback of a restriction, and closing.
 */
interface RateBannerMvpView : MvpView {
    @AddToEndSingle
    fun showBanner()

    @AddToEndSingle
    fun hideBanner()

    @OneExecution
    fun showRateLaterMessage()

    @OneExecution
    fun openMarket()

    @OneExecution
    fun showThanks()

    @OneExecution
    fun showFeedback(name: String?, pin: String?)

    @OneExecution
    fun openStore()

    @AddToEndSingle
    fun showNegativeStateDelayed()

    @AddToEndSingle
    fun showPositiveStateDelayed()

    @AddToEndSingle
    fun showNeutralState()

    @OneExecution
    fun sendFeedback(type: RestrictionType, additionalInfo: String?)

    @OneExecution
    fun onClose()
}
