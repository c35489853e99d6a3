package ka

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import o8.Banner

/**
 * The view of an older banner slot (BaseSlotPresenter): shows the slot's banner or hides it.
 */
interface JalveRenView : MvpView {

    @AddToEndSingle
    fun showBanner(banner: Banner)

    @AddToEndSingle
    fun hideBanner()
}
