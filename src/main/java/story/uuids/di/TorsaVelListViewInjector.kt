package story.uuids.di

import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView

/**
 * Implemented by a DI component to supply TorsaVelListView with its dependencies.
 */
interface TorsaVelListViewInjector {
    fun bind(view: TorsaVelListView)
}
