/*
 * A game-result view that can also show an InsightStep. Moxy's AddToEndSingle keeps only the
 * latest call for replay.
 */
package onboarding.view.ai

import app.presentation.GameResultView
import insight.ai.InsightStep
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AiTypeView : GameResultView {
    @AddToEndSingle
    fun showAiType(aiType: InsightStep)
}
