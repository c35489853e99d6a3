/*
 * A Moxy view contract: opening a link is never replayed, while the latest test group is.
 */
package j9

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ye.LuonTestGroup

interface LuonView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun showTestGroup(testGroup: LuonTestGroup)
}
