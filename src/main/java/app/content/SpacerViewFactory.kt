/*
 * Produces an empty Space view for a spacer block, with its height taken from one of five fixed
 * presets ranging from 40dp down to 8dp.
 */
package app.content

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Space

import content.model.ContentBlock
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPxInt

class SpacerViewFactory(
    private val context: Context
) : LayoutFactory<ContentBlock.Spacer> {

    /**
     * Indexed in preset order: SPACE1 maps to 40dp and SPACE5 to 8dp, each step 8dp smaller, all
     * stored in pixels.
     */
    private val spacerSizes = listOf(
        40.dpToPxInt(),
        32.dpToPxInt(),
        24.dpToPxInt(),
        16.dpToPxInt(),
        8.dpToPxInt(),
    )

    override fun createView(container: ContentBlock.Spacer): Pair<View, LayoutParams> {
        val size = when (container.preset) {
            ContentBlock.Spacer.SpacerPreset.SPACE1 -> spacerSizes[0]
            ContentBlock.Spacer.SpacerPreset.SPACE2 -> spacerSizes[1]
            ContentBlock.Spacer.SpacerPreset.SPACE3 -> spacerSizes[2]
            ContentBlock.Spacer.SpacerPreset.SPACE4 -> spacerSizes[3]
            ContentBlock.Spacer.SpacerPreset.SPACE5 -> spacerSizes[4]
        }
        // Only the height carries the preset size; the width stays wrap content.
        return Space(context) to LayoutParams(
            LayoutParams.WRAP_CONTENT,
            size,
        )
    }
}
