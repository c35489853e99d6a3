package syvavio.banners.scheme.slot.ui

import moxy.MvpDelegate
import sz.SchemeBanner

/**
 * A banner view that a scheme slot shows, as the special-theme banner implements it: the slot hands
 * it its banner and its close action, nests its presenters under the slot's delegate and destroys
 * them with the slot.
 */
interface BannerView {
    fun setBannerData(schemeBanner: SchemeBanner)

    /**
     * action gets true when the user confirmed the banner.
     */
    fun setCloseAction(action: (Boolean) -> Unit)

    fun attachParentDelegate(parentDelegate: MvpDelegate<*>)

    fun destroyMvp()
}
