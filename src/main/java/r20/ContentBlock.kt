package r20

import flow.FlowStep

/**
 * The steps of the tiredness assessment, walked in order by TirednessMainFlowPresenter:
 * description, questions, calculation, then the summary for the score.
 */
sealed interface ContentBlock : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object DividerBlock : ContentBlock

    data object ImageBlock : ContentBlock

    data object BulletList : ContentBlock

    data class HeadingBlock(val score: Int) : ContentBlock
}
