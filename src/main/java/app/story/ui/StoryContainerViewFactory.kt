/*
 * Single entry point that turns any StoryItem into a view plus layout params. It checks the item's
 * concrete subtype and passes it unchanged to the factory registered for that type. Each result is
 * returned as is. Callers therefore need only this factory, while each item kind keeps its own
 * rendering rules.
 */
package app.story.ui

import android.view.View
import android.view.ViewGroup
import app.content.StoryItem
import app.content.StoryItem.App as AppItem
import app.content.StoryItem.Bullet as BulletItem
import app.content.StoryItem.Numbered as NumberedItem
import app.content.StoryItem.Spacer as SpacerItem
import app.content.StoryItem.Text as TextItem
import story.content.ContainerViewFactory

class StoryContainerViewFactory(
    private val appContainerFactory: ContainerViewFactory<AppItem>,
    private val bulletContainerFactory: ContainerViewFactory<BulletItem>,
    private val numberedContainerFactory: ContainerViewFactory<NumberedItem>,
    private val spacerContainerFactory: ContainerViewFactory<SpacerItem>,
    private val textContainerFactory: ContainerViewFactory<TextItem>
) : ContainerViewFactory<StoryItem> {

    override fun createViewWithParams(container: StoryItem): Pair<View, ViewGroup.LayoutParams> {
        // A when expression without else must be exhaustive, so these five branches have to cover
        // every StoryItem subtype. A new subtype will not compile until it gets a factory and a
        // branch here.
        return when (container) {
            is TextItem -> textContainerFactory.createViewWithParams(container)
            is AppItem -> appContainerFactory.createViewWithParams(container)
            is BulletItem -> bulletContainerFactory.createViewWithParams(container)
            is NumberedItem -> numberedContainerFactory.createViewWithParams(container)
            is SpacerItem -> spacerContainerFactory.createViewWithParams(container)
        }
    }

}
