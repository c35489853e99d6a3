/*
 * Moxy view state for the special-theme banner. Each override builds a command, passes it to the
 * queue through beforeApply, calls the same method on every attached view and ends with
 * afterApply. Without a view, it returns after beforeApply.
 */
package g9

import fe.ThemePromotion
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records SpecialThemeBannerMvpView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class SpecialThemeBannerViewState : MvpViewState<SpecialThemeBannerMvpView>(), SpecialThemeBannerMvpView {
    override fun showThemePromotion(themePromotion: ThemePromotion) {
        val command = ShowThemePromotionCommand(themePromotion)
        viewCommands.beforeApply(command)
        // The promotion stays queued for a view that attaches later. Only the latest one is kept,
        // because AddToEndSingle removes the earlier command with the same tag.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showThemePromotion(themePromotion)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowThemePromotionCommand(val themePromotion: ThemePromotion) :
        ViewCommand<SpecialThemeBannerMvpView>("showThemePromotion", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SpecialThemeBannerMvpView) {
            mvpView.showThemePromotion(themePromotion)
        }
    }

    override fun openThemeSettings() {
        val command = OpenThemeSettingsCommand()
        viewCommands.beforeApply(command)
        // Opening theme settings with no view attached does nothing, either now or on attach,
        // because SkipStrategy stores no command.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openThemeSettings()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenThemeSettingsCommand :
        ViewCommand<SpecialThemeBannerMvpView>("openThemeSettings", SkipStrategy::class.java) {
        override fun apply(mvpView: SpecialThemeBannerMvpView) {
            mvpView.openThemeSettings()
        }
    }

    override fun onClose(isConfirmed: Boolean) {
        val command = OnCloseCommand(isConfirmed)
        viewCommands.beforeApply(command)
        // onClose is dropped the same way when no view is attached, so the close result, true or
        // false, reaches only views attached at call time.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onClose(isConfirmed)
        }
        viewCommands.afterApply(command)
    }

    inner class OnCloseCommand(val isConfirmed: Boolean) :
        ViewCommand<SpecialThemeBannerMvpView>("onClose", SkipStrategy::class.java) {
        override fun apply(mvpView: SpecialThemeBannerMvpView) {
            mvpView.onClose(isConfirmed)
        }
    }
}
