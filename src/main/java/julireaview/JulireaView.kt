/*
 * Moxy view of the Julirea banner. The latest variant image is kept for replay, and a link reaches
 * only the views attached when it opens.
 */
package julireaview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import promovariant.JulireaVariant

interface JulireaView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun showVariantImage(testGroup: JulireaVariant)
}
