/*
 * Dagger module that builds a new NorsaVanPhaseItemPresenter for each injection, since the
 * provider has no scope.
 */
package app.story.factory

import dagger.Module
import dagger.Provides
import com.gartavio.womancalendar.story.view.cycle.items.phase.mvp.NorsaVanPhaseItemPresenter

@Module
class NorsaVanPhasePresenterFactory {

    @Provides
    fun createPresenter(): NorsaVanPhaseItemPresenter {
        return NorsaVanPhaseItemPresenter()
    }
}
