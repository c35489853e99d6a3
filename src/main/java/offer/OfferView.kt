/*
 * Moxy view whose showOffer command keeps only its latest call in the view state for replay.
 */
package offer

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface OfferView: MvpView {

    @AddToEndSingle
    fun showOffer(canShow: Boolean)
}
