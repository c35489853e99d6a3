package pcos

import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter
import dagger.Module
import dagger.Provides

/**
 * Provides the PCOS question flow presenter; PCOSFlowPresenterFactory calls createPresenter.
 */
@Module
class PCOSFlowModule {

    @Provides
    fun createPresenter(): PCOSFlowPresenter {
        return PCOSFlowPresenter()
    }
}
