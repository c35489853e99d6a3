package g9

import fe.ThemePromotion
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The view of the special-theme banner: shows the promoted theme, opens the theme settings and
 * closes (true when the user took the theme up).
 */
interface SpecialThemeBannerMvpView : MvpView {

    @AddToEndSingle
    fun showThemePromotion(themePromotion: ThemePromotion)

    @Skip
    fun openThemeSettings()

    @Skip
    fun onClose(isConfirmed: Boolean)
}
