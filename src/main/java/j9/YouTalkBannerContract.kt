/*
 * A Moxy view contract: a link opens only on views attached at the call, and the last test group
 * is replayed.
 */
package j9

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ye.TestGroup

interface YouTalkBannerContract : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun setTestGroup(testGroup: TestGroup)
}
