/*
 * Moxy view whose entry step call is replayed to late views.
 */
package entrymvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TirednessQuizEntryMvpView : MvpView {

    @AddToEndSingle
    fun showEntryStep()
}
