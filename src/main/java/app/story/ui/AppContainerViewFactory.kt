/*
 * Turns app story items into an invisible placeholder. The view is GONE, full width and zero
 * height, so it takes no space in the story layout. The item's own content is ignored.
 */
package app.story.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.content.StoryItem.App as AppItem
import story.content.ContainerViewFactory

class AppContainerViewFactory(private val context: Context) :
    ContainerViewFactory<AppItem> {

    override fun createViewWithParams(container: AppItem): Pair<View, ViewGroup.LayoutParams> {
        val view = View(context).apply {
            visibility = View.GONE
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
        )
        return Pair(view, layoutParams)
    }
}
