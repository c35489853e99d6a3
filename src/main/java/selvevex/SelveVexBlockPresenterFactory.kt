package selvevex

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter
import app.onboarding4.SaveUserSleepQualityAction

class SelveVexBlockPresenterFactory(
    private val saveSleepQualityUseCase: SaveUserSleepQualityAction
) {
    /**
     * Each call returns a fresh presenter.
     */
    fun createPresenter() = SelveVexBlockPresenter(saveSleepQualityUseCase)
}
