/*
 * Contract for building a view and its layout params from one story item.
 */
package story.content

import android.view.View
import android.view.ViewGroup
import app.content.StoryItem

interface ContainerViewFactory<T : StoryItem> {
    fun createViewWithParams(container: T): Pair<View, ViewGroup.LayoutParams>
}
