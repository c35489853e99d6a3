package jalveren

import bannerscheme.SchemeBanner
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The view of a scheme banner slot: shows or hides its banner, and is told when the user closed it.
 */
interface SlotView : MvpView {

    @AddToEndSingle
    fun showBanner(banner: SchemeBanner)

    @AddToEndSingle
    fun hideBanner()

    @Skip
    fun onBannerClosedByUser(banner: SchemeBanner)
}
