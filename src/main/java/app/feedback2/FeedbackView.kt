/*
 * Adds to GameResultView a loading flag and button state, which Moxy replays on reattach, plus a
 * one-shot error message.
 */
package app.feedback2

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FeedbackView : GameResultView {
    @AddToEndSingle
    fun setLoading(isLoading: Boolean)

    @AddToEndSingle
    fun setButtonEnabled(enabled: Boolean)

    @OneExecution
    fun showErrorMessage()
}
