/*
 * Creates a Material horizontal divider, 1dp thick, in the block's color, sized to fill the
 * parent's width.
 */
package ui.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.helpers.dpToPxInt
import com.google.android.material.divider.MaterialDivider
import content.factory.ViewFactory
import content.model.ContentBlock

class DividerContainerFactory(
    private val context: Context
) : ViewFactory<ContentBlock.Divider> {
    override fun createView(
        container: ContentBlock.Divider
    ): Pair<View, ViewGroup.LayoutParams> {
        val dividerView = MaterialDivider(context)
        // The color is assigned as it is stored in the block, with no parsing, unlike the hex
        // strings that the text and bullet factories parse.
        dividerView.dividerColor = container.color
        dividerView.dividerThickness = 1.dpToPxInt()

        // Height is WRAP_CONTENT, so the divider's drawn height comes from the 1dp thickness set
        // above.
        return Pair(
            dividerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }
}
