/*
 * Creates empty Space views whose height is chosen from five dp presets, ordered from largest to
 * smallest. Each preset maps to a fixed index in a list that is converted to pixels when the
 * factory is built.
 */
package ui.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import app.ui.helpers.dpToPxInt
import content.factory.ViewFactory
import content.model.ContentBlock

class SpacerContainerFactory(
    private val context: Context
) : ViewFactory<ContentBlock.Spacer> {
    /**
     * Order matters: index 0 is the largest gap, so SPACE1 gives 40dp and SPACE5 gives 8dp.
     */
    private val spacerSizes = listOf(
        40.dpToPxInt(),
        32.dpToPxInt(),
        24.dpToPxInt(),
        16.dpToPxInt(),
        8.dpToPxInt()
    )

    override fun createView(
        container: ContentBlock.Spacer
    ): Pair<View, ViewGroup.LayoutParams> {
        // Only the height carries the spacing; width is WRAP_CONTENT.
        return Pair(
            Space(context),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getSpacerValue(container.preset)
            )
        )
    }

    /**
     * Example: SPACE3 maps to index 2, which is 24dp converted to pixels.
     */
    private fun getSpacerValue(spacerPreset: ContentBlock.Spacer.SpacerPreset): Int {
        return when(spacerPreset) {
            ContentBlock.Spacer.SpacerPreset.SPACE1 -> spacerSizes[0]
            ContentBlock.Spacer.SpacerPreset.SPACE2 -> spacerSizes[1]
            ContentBlock.Spacer.SpacerPreset.SPACE3 -> spacerSizes[2]
            ContentBlock.Spacer.SpacerPreset.SPACE4 -> spacerSizes[3]
            ContentBlock.Spacer.SpacerPreset.SPACE5 -> spacerSizes[4]
        }
    }
}
