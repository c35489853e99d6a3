/*
 * openLink is Skip, so a link opens only on views attached at the call, while the latest
 * showTestGroup is kept and replayed.
 */
package naturavita

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ye.TestGroup

interface NaturaVitaView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun showTestGroup(testGroup: TestGroup)
}
