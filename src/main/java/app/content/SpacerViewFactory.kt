package app.content

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Space

import app.content.model.BulletContainer
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPxInt

class SpacerViewFactory(
    private val context: Context
) : LayoutFactory<BulletContainer.SpacerContainer> {

    /**
     * Pixel sizes are computed once per factory, largest first; index order must stay SPACE1 to
     * SPACE5, 40 dp down to 8 dp.
     */
    private val spacerSizes = listOf(
        40.dpToPxInt(),
        32.dpToPxInt(),
        24.dpToPxInt(),
        16.dpToPxInt(),
        8.dpToPxInt(),
    )

    override fun createView(container: BulletContainer.SpacerContainer): Pair<View, LayoutParams> {
        val size = when (container.size) {
            BulletContainer.SpacerContainer.Size.SPACE1 -> spacerSizes[0]
            BulletContainer.SpacerContainer.Size.SPACE2 -> spacerSizes[1]
            BulletContainer.SpacerContainer.Size.SPACE3 -> spacerSizes[2]
            BulletContainer.SpacerContainer.Size.SPACE4 -> spacerSizes[3]
            BulletContainer.SpacerContainer.Size.SPACE5 -> spacerSizes[4]
        }
        // Space draws nothing; only the height carries the gap.
        return Space(context) to LayoutParams(
            LayoutParams.WRAP_CONTENT,
            size,
        )
    }
}
