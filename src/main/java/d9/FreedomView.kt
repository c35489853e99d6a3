/*
 * Opening a link reaches only attached views; the latest test group is kept and replayed.
 */
package d9

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ye.FreedomTestGroup

interface FreedomView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun setFreedomTestGroup(freedomTestGroup: FreedomTestGroup)
}
