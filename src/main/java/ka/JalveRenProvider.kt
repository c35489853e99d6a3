package ka

import banner.BannerSource

/**
 * The slot an older slot presenter (BaseSlotPresenter) fills: which slot it is, and whether it
 * shows banners at all.
 */
interface JalveRenProvider {

    val jalveRen: BannerSource

    val isEnabled: Boolean
}
