package sexstep

import flow.FlowStep

/**
 * The steps of the sex-life block, shown in this order: heading, paragraph, ordered list, divider,
 * image and quote.
 */
sealed interface ContentBlock : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object HeadingBlock : ContentBlock

    data object ParagraphBlock : ContentBlock

    data object OrderedListBlock : ContentBlock

    data object DividerBlock : ContentBlock

    data object ImageBlock : ContentBlock

    data object QuoteBlock : ContentBlock
}
