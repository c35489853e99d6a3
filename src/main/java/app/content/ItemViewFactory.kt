/*
 * Dispatches each content block to the factory for its subtype, so one LayoutFactory<ContentBlock>
 * can build views for a mixed list of blocks.
 */
package app.content

import android.view.View
import android.view.ViewGroup.LayoutParams

import content.model.ContentBlock
import app.ui.bullet.LayoutFactory

class ItemViewFactory(
    private val bulletContainerFactory: LayoutFactory<ContentBlock.Bullet>,
    private val spacerContainerFactory: LayoutFactory<ContentBlock.Spacer>,
    private val imageContainerFactory: LayoutFactory<ContentBlock.Image>,
    private val textContainerFactory: LayoutFactory<ContentBlock.Text>,
    private val dividerContainerFactory: LayoutFactory<ContentBlock.Divider>,
) : LayoutFactory<ContentBlock> {

    override fun createView(container: ContentBlock): Pair<View, LayoutParams> {
        // This when is an expression with no else branch, so it compiles only while every
        // ContentBlock subtype has a branch; a new block type needs a matching factory here.
        return when (container) {
            is ContentBlock.Bullet -> bulletContainerFactory.createView(container)
            is ContentBlock.Spacer -> spacerContainerFactory.createView(container)
            is ContentBlock.Text -> textContainerFactory.createView(container)
            is ContentBlock.Image -> imageContainerFactory.createView(container)
            is ContentBlock.Divider -> dividerContainerFactory.createView(container)
        }
    }
}
