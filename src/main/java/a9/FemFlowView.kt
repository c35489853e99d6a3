/*
 * Link opening is one-off; the variant image is kept and replayed to recreated views.
 */
package a9

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ye.TestGroup

interface FemFlowView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun setVariantImage(testGroup: TestGroup)
}
