/*
 * Drives a tiredness flow of up to four steps in a fixed order: a divider, an image step, a bullet
 * list, and a heading built from a score. After the heading, nextStep returns no further step.
 * When the image step finishes, the score is read from its result and kept in a field until the
 * bullet list step finishes. Any scope result shown closes the view, and every step resolves to an
 * empty completed result.
 */
package com.gartavio.womancalendar.onboarding.assessments.flow.tiredness.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import scope.ScopeResult
import r20.ContentBlock
import app.view.close.CloseView

class TirednessMainFlowPresenter : OnBoardingScopePresenter<ContentBlock, CloseView>() {

    private var score: Int? = null

    override fun showScopeResult(scopeResult: ScopeResult) {
        viewState.close()
    }

    override fun createFirstStep(): ContentBlock.DividerBlock {
        return ContentBlock.DividerBlock
    }

    override fun nextStep(currentStep: ContentBlock, result: ScopeResult): ContentBlock? {
        return when (currentStep) {
            is ContentBlock.DividerBlock -> ContentBlock.ImageBlock

            is ContentBlock.BulletList -> score?.let { ContentBlock.HeadingBlock(it) }

            is ContentBlock.HeadingBlock -> null

            is ContentBlock.ImageBlock -> {
                // If the result is not Completed or its value is not an Int, score becomes null,
                // so the bullet list step is followed by null instead of a heading.
                score = (result as? ScopeResult.Completed)?.value as? Int
                ContentBlock.BulletList
            }
        }
    }

    override fun resolveScopeResult(currentStep: ContentBlock, stepResult: ScopeResult): ScopeResult.Completed {
        return ScopeResult.Completed()
    }
}
