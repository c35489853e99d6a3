/*
 * PsyPsy banner view: links reach only attached views; the variant image is replayed.
 */
package psypsyview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import promovariant.PsyPsyVariant

interface PsyPsyView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun showVariantImage(testGroup: PsyPsyVariant)
}
