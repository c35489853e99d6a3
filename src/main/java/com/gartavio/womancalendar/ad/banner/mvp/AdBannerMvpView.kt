package com.gartavio.womancalendar.ad.banner.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The ad banner: its ad view set up, loaded and revealed, its progress and hide button, and its
 * removal.
 */
interface AdBannerMvpView : MvpView {

    @AddToEndSingle
    fun setupAdView(adType: String, adPadding: Int)

    @Skip
    fun showAd()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun applyHideOption(hideOption: AdBannerPresenter.HideOption)

    @AddToEndSingle
    fun setHideOption(hideOption: AdBannerPresenter.HideOption)

    @Skip
    fun hideView()

    @Skip
    fun removeFromParent()
}
