/*
 * A Moxy view that is told the selected score and asked to close.
 */
package scoreview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ScoreFeatureView : MvpView {

    @AddToEndSingle
    fun selectScore(score: Int)

    @Skip
    fun close()
}
