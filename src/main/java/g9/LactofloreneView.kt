/*
 * Moxy view for Lactoflorene: opening a link is skipped, while the test group is replayed.
 */
package g9

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ye.LactofloreneTestGroup

interface LactofloreneView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun showTestGroup(testGroup: LactofloreneTestGroup)
}
