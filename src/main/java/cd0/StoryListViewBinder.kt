/*
 * Single-method contract through which a StoryListView is handed to an implementer.
 */
package cd0

import com.gartavio.womancalendar.story.list.ui.StoryListView

interface StoryListViewBinder {
    fun bindView(view: StoryListView)
}
