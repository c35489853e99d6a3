package syvavio.banners.scheme.slot.ui

import bannerscheme.SchemeBanner
import moxy.MvpDelegate

/**
 * A banner view that a scheme slot shows: the slot hands it its banner and its close action and
 * nests its presenters under the slot's delegate.
 */
interface JalveRenView {
    fun setBannerData(schemeBanner: SchemeBanner)

    /**
     * action gets true when the user closed the banner.
     */
    fun setCloseAction(action: (Boolean) -> Unit)

    fun attachToParent(parentDelegate: MvpDelegate<*>)

    fun destroyView()
}
