/*
 * Commands sent to the fullscreen banner view; each annotation sets how Moxy keeps or drops that
 * call.
 */
package bannerview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface FullscreenBannerView : MvpView {

    @AddToEndSingle
    fun tintIcon(color: Int)

    @AddToEndSingle
    fun showImage(imgUri: String)

    @Skip
    fun openLink(link: String)

    @Skip
    fun close()
}
