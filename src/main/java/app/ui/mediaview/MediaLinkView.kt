/*
 * Moxy view: setColor runs once, only the latest showImage replays on reattach, and close and
 * openLink drop while detached.
 */
package app.ui.mediaview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface MediaLinkView : MvpView {

    @OneExecution
    fun setColor(color: Int)

    @AddToEndSingle
    fun showImage(imgUri: String?)

    @Skip
    fun close()

    @Skip
    fun openLink(link: String?)
}
