/*
 * A game result view that can also animate progress from oldValue to value.
 */
package app.fenlatra

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FenlaTraView : GameResultView {

    @AddToEndSingle
    fun animateProgress(oldValue: Int, value: Int, duration: Long)
}
