/*
 * Turns spacer items into empty Space views whose height comes from the item's preset. Five
 * presets map to fixed heights that fall from 40dp to 8dp. The width is WRAP_CONTENT, and Space
 * draws nothing.
 */
package app.story.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import app.content.StoryItem.Spacer as SpacerItem
import app.content.StoryItem.Spacer.SpacerPreset
import app.ui.helpers.dpToPxInt
import story.content.ContainerViewFactory

class SpacerContainerViewFactory(
    private val context: Context
) : ContainerViewFactory<SpacerItem> {

    /**
     * Indexed by preset. Index 0 is the tallest, and each later entry is 8dp shorter.
     */
    private val spaceSizes = listOf(
        40.dpToPxInt(),
        32.dpToPxInt(),
        24.dpToPxInt(),
        16.dpToPxInt(),
        8.dpToPxInt(),
    )

    override fun createViewWithParams(
        container: SpacerItem
    ): Pair<View, ViewGroup.LayoutParams> {
        // The when expression has no else branch, so adding a SpacerPreset value stops compilation
        // until it is mapped here. For example, SPACE3 gives index 2, which is 24dp.
        val height: Int = when (container.preset) {
            SpacerPreset.SPACE1 -> spaceSizes[0]
            SpacerPreset.SPACE2 -> spaceSizes[1]
            SpacerPreset.SPACE3 -> spaceSizes[2]
            SpacerPreset.SPACE4 -> spaceSizes[3]
            SpacerPreset.SPACE5 -> spaceSizes[4]
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            height,
        )
        val view = Space(context)
        return Pair(view, layoutParams)
    }
}
