/*
 * Turns a spacer element into an empty Space whose height is one of five fixed dp steps.
 */
package app.ui.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import story.content.spans.ContainerFactory
import storycontent.StoryElement
import app.ui.utils.dpToPxInt

class SpacerContainerViewFactory(private val context: Context) :
    ContainerFactory<StoryElement.Spacer> {
    /**
     * The list runs from largest to smallest and is converted to pixels once: SPACE1 maps to 40dp
     * and SPACE5 to 8dp.
     */
    private val spaceSizes = listOf(40, 32, 24, 16, 8).map { it.dpToPxInt() }

    override fun createView(container: StoryElement.Spacer): Pair<View, ViewGroup.LayoutParams> {
        val space = Space(context)
        val spaceSize = when (container.size) {
            StoryElement.Spacer.SpaceSize.SPACE1 -> spaceSizes[0]
            StoryElement.Spacer.SpaceSize.SPACE2 -> spaceSizes[1]
            StoryElement.Spacer.SpaceSize.SPACE3 -> spaceSizes[2]
            StoryElement.Spacer.SpaceSize.SPACE4 -> spaceSizes[3]
            StoryElement.Spacer.SpaceSize.SPACE5 -> spaceSizes[4]
        }

        // The height carries the chosen size, and the width is WRAP_CONTENT.
        return Pair(space, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, spaceSize))
    }
}
