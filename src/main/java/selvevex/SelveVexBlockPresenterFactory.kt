package selvevex

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter

class SelveVexBlockPresenterFactory {
    /**
     * Each call returns a fresh presenter with no dependencies passed in.
     */
    fun createPresenter() = SelveVexBlockPresenter()
}
