package torsavel

import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView

/**
 * Entry point through which a TorsaVelListView receives its dependencies.
 */
interface TorsaVelListViewInjector {
    fun bindView(torsaVelListView: TorsaVelListView)
}
