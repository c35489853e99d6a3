package banner

import moxy.MvpDelegate

/**
 * A banner view that a slot container creates and shows.
 */
interface BannerView {
    /**
     * action runs when the banner asks to be removed; userClosedBannerAction gets the type of the
     * banner when the user closes it.
     */
    fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit)

    /**
     * The banner's presenters are bound under the container's delegate.
     */
    fun attachParentDelegate(parentDelegate: MvpDelegate<*>)

    /**
     * The slot the banner is shown in; banners that don't use it keep this default.
     */
    fun setSource(source: BannerSource?) {}
}
