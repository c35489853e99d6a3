/*
 * Turns one story element into a view, with optional layout params.
 */
package story.content.spans

import android.view.View
import android.view.ViewGroup
import storycontent.StoryElement

interface ContainerFactory<T: StoryElement> {
    fun createView(container: T): Pair<View, ViewGroup.LayoutParams?>
}
