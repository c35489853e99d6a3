/*
 * Moxy view: links open only while attached; the latest PromoVariant is replayed.
 */
package doctor

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import variant.PromoVariant

interface DoctorView : MvpView {
    @Skip
    fun openLink(link: String)

    @AddToEndSingle
    fun setVariant(testGroup: PromoVariant)
}
