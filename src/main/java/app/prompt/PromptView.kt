/*
 * Moxy view contract for five prompts; AddToEndSingle keeps each method's latest call and replays
 * it on reattach.
 */
package app.prompt

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PromptView : MvpView {

    @AddToEndSingle
    fun showSkipPrompt()

    @AddToEndSingle
    fun showSavePrompt()

    @AddToEndSingle
    fun showDismissPrompt()

    @AddToEndSingle
    fun showRetryPrompt()

    @AddToEndSingle
    fun showDonePrompt()
}
