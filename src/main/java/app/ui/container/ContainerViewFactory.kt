/*
 * Sends each story element to the factory for its subtype and returns that factory's view and
 * layout params unchanged.
 */
package app.ui.container

import android.view.View
import android.view.ViewGroup
import story.content.spans.ContainerFactory
import storycontent.StoryElement

class ContainerViewFactory(
    private val appContainerFactory: ContainerFactory<StoryElement.AppContainer>,
    private val bulletContainerFactory: ContainerFactory<StoryElement.Bullet>,
    private val numberedContainerFactory: ContainerFactory<StoryElement.Numbered>,
    private val spacerContainerFactory: ContainerFactory<StoryElement.Spacer>,
    private val textContainerFactory: ContainerFactory<StoryElement.Text>
) : ContainerFactory<StoryElement> {

    /**
     * The when is an expression with no else branch, so it compiles only while every StoryElement
     * subtype has a branch; a new subtype needs its own factory here. Layout params are nullable
     * in this signature.
     */
    override fun createView(container: StoryElement): Pair<View, ViewGroup.LayoutParams?> {
        return when (container) {
            is StoryElement.AppContainer -> appContainerFactory.createView(container)

            is StoryElement.Bullet -> bulletContainerFactory.createView(container)

            is StoryElement.Numbered -> numberedContainerFactory.createView(container)

            is StoryElement.Spacer -> spacerContainerFactory.createView(container)

            is StoryElement.Text -> textContainerFactory.createView(container)
        }
    }
}
