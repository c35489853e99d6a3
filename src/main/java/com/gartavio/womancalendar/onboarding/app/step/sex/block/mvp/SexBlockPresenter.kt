/*
 * Moves the sex block through a fixed sequence of content blocks, from the heading to the quote.
 * No step's result changes the sequence, and the scope always finishes with an empty Completed.
 */
package com.gartavio.womancalendar.onboarding.app.step.sex.block.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import moxy.InjectViewState
import scope.ScopeResult
import scope.ScopeResult.Completed
import jalritro.SexBlockView
import sexstep.ContentBlock

@InjectViewState
class SexBlockPresenter : OnBoardingScopePresenter<ContentBlock, SexBlockView>() {

    override fun createFirstStep(): ContentBlock.HeadingBlock = ContentBlock.HeadingBlock

    /**
     * The result argument is ignored, so the order depends only on the current block. Returning
     * null after QuoteBlock ends the scope.
     */
    override fun nextStep(currentStep: ContentBlock, result: ScopeResult): ContentBlock? {
        return when (currentStep) {
            is ContentBlock.HeadingBlock -> ContentBlock.ParagraphBlock
            is ContentBlock.ParagraphBlock -> ContentBlock.OrderedListBlock
            is ContentBlock.OrderedListBlock -> ContentBlock.DividerBlock
            is ContentBlock.DividerBlock -> ContentBlock.ImageBlock
            is ContentBlock.ImageBlock -> ContentBlock.QuoteBlock
            is ContentBlock.QuoteBlock -> null
        }
    }

    override fun resolveScopeResult(
        currentStep: ContentBlock,
        stepResult: ScopeResult,
    ): Completed = Completed()
}
