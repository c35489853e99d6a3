/*
 * Dispatches each content block to the factory for its concrete subtype and returns that factory's
 * view and layout params unchanged. It adds no layout or styling of its own.
 */
package ui.factory

import android.view.View
import android.view.ViewGroup
import content.factory.ViewFactory
import content.model.ContentBlock

class ContentViewFactory(
    private val bulletFactory: ViewFactory<ContentBlock.Bullet>,
    private val spacerFactory: ViewFactory<ContentBlock.Spacer>,
    private val imageFactory: ViewFactory<ContentBlock.Image>,
    private val textFactory: ViewFactory<ContentBlock.Text>,
    private val dividerFactory: ViewFactory<ContentBlock.Divider>
) : ViewFactory<ContentBlock> {
    override fun createView(
        container: ContentBlock
    ): Pair<View, ViewGroup.LayoutParams> {
        // This when is used as an expression and has no else branch, so adding a ContentBlock
        // subtype stops compilation here until a branch is added for it.
        return when(container) {
            is ContentBlock.Bullet -> bulletFactory.createView(container)
            is ContentBlock.Spacer -> spacerFactory.createView(container)
            is ContentBlock.Text -> textFactory.createView(container)
            is ContentBlock.Image -> imageFactory.createView(container)
            is ContentBlock.Divider -> dividerFactory.createView(container)
        }
    }
}
