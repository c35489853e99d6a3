/*
 * Renders an app-container element as a GONE View with MATCH_PARENT width and zero height, so it
 * takes no space in the story layout.
 */
package app.ui.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import story.content.spans.ContainerFactory
import storycontent.StoryElement

class AppContainerViewFactory(private val context: Context) :
    ContainerFactory<StoryElement.AppContainer> {
    override fun createView(container: StoryElement.AppContainer): Pair<View, ViewGroup.LayoutParams> {
        val view = View(context).apply {
            visibility = View.GONE
        }

        return Pair(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        )
    }
}
