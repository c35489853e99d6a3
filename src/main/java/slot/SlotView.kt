package slot

import bannerscheme.SchemeBanner
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The view of a banner slot: shows or hides its banner, and shows the banner the user closed.
 */
interface SlotView : MvpView {

    @AddToEndSingle
    fun showBanner(banner: SchemeBanner)

    @AddToEndSingle
    fun hideBanner()

    @Skip
    fun showClosedBanner(banner: SchemeBanner)
}
