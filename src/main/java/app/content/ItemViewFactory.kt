package app.content

import android.view.View
import android.view.ViewGroup.LayoutParams

import app.content.model.BulletContainer
import app.ui.bullet.LayoutFactory

class ItemViewFactory(
    private val bulletContainerFactory: LayoutFactory<BulletContainer.BulletItem>,
    private val spacerContainerFactory: LayoutFactory<BulletContainer.SpacerContainer>,
    private val imageContainerFactory: LayoutFactory<BulletContainer.ImageContainer>,
    private val textContainerFactory: LayoutFactory<BulletContainer.TextContainer>,
    private val dividerContainerFactory: LayoutFactory<BulletContainer.DividerContainer>,
) : LayoutFactory<BulletContainer> {

    /**
     * Each subtype goes to its own factory, which also chooses the layout params. The when has no
     * else, so a new subtype needs a branch here to compile.
     */
    override fun createView(container: BulletContainer): Pair<View, LayoutParams> {
        return when (container) {
            is BulletContainer.BulletItem -> bulletContainerFactory.createView(container)
            is BulletContainer.SpacerContainer -> spacerContainerFactory.createView(container)
            is BulletContainer.TextContainer -> textContainerFactory.createView(container)
            is BulletContainer.ImageContainer -> imageContainerFactory.createView(container)
            is BulletContainer.DividerContainer -> dividerContainerFactory.createView(container)
        }
    }
}
