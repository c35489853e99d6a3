/*
 * Every view method goes through one helper, which creates a command with the method's name and
 * strategy, queues it and applies it to the attached views. AddToEndSingle methods keep their
 * latest call for views that attach later, while Skip methods reach only the views attached at the
 * time.
 */
package com.gartavio.womancalendar.ad.banner.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records AdBannerMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AdBannerMvpViewViewState : MvpViewState<AdBannerMvpView>(), AdBannerMvpView {

    /**
     * The anonymous command holds the call, so a replay runs the same lambda with the arguments
     * captured when the method was called.
     */
    private fun command(name: String, strategy: Class<out StateStrategy>, call: (AdBannerMvpView) -> Unit) {
        val command = object : ViewCommand<AdBannerMvpView>(name, strategy) {
            override fun apply(mvpView: AdBannerMvpView) = call(mvpView)
        }
        viewCommands.beforeApply(command)
        // With no view attached, only what the strategy kept in beforeApply survives.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly, not through the command's apply.
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setupAdView(adType: String, adPadding: Int) =
        command("setupAdView", AddToEndSingleStrategy::class.java) { it.setupAdView(adType, adPadding) }

    override fun showAd() = command("showAd", SkipStrategy::class.java) { it.showAd() }

    override fun showProgress() = command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress() }

    override fun hideProgress() = command("hideProgress", AddToEndSingleStrategy::class.java) { it.hideProgress() }

    override fun applyHideOption(hideOption: AdBannerPresenter.HideOption) =
        command("applyHideOption", AddToEndSingleStrategy::class.java) { it.applyHideOption(hideOption) }

    override fun setHideOption(hideOption: AdBannerPresenter.HideOption) =
        command("setHideOption", AddToEndSingleStrategy::class.java) { it.setHideOption(hideOption) }

    override fun hideView() = command("hideView", SkipStrategy::class.java) { it.hideView() }

    override fun removeFromParent() = command("removeFromParent", SkipStrategy::class.java) { it.removeFromParent() }
}
