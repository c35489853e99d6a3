/*
 * Module that builds cycle-impact block presenters, each given the same SaveUserSleepQualityAction
 * passed to this class.
 */
package selvevex

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.CycleImpactBlockPresenter
import app.onboarding4.SaveUserSleepQualityAction

class CycleImpactBlockPresenterFactory(
    private val saveSleepQualityUseCase: SaveUserSleepQualityAction
) {
    /**
     * Each call returns a fresh presenter.
     */
    fun createPresenter() = CycleImpactBlockPresenter(saveSleepQualityUseCase)
}
