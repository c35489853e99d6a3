/*
 * Builds a divider view for a divider block, using the block's color and a thickness of 1dp
 * converted to pixels, laid out at full parent width with wrap-content height.
 */
package app.content

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams

import com.google.android.material.divider.MaterialDivider

import content.model.ContentBlock
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPxInt

class DividerViewFactory(
    private val context: Context
) : LayoutFactory<ContentBlock.Divider> {
    override fun createView(container: ContentBlock.Divider): Pair<View, LayoutParams> {
        val dividerView = MaterialDivider(context).apply {
            dividerColor = container.color
            dividerThickness = 1.dpToPxInt()
        }
        return dividerView to LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
