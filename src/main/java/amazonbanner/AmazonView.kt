/*
 * Amazon banner view: link opening and hiding are not replayed, but the latest test group is.
 */
package amazonbanner

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import testgroup.AmazonTestGroup

interface AmazonView : MvpView {
    @Skip
    fun openLink(link: String)

    @Skip
    fun hide()

    @AddToEndSingle
    fun showTestGroup(testGroup: AmazonTestGroup)
}
