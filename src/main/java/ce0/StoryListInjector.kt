/*
 * Declares the hook that injects dependencies into a StoryListView.
 */
package ce0

import com.gartavio.womancalendar.story.list.ui.StoryListView

interface StoryListInjector {
    fun inject(view: StoryListView)
}
