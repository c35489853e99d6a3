/*
 * Dagger module that provides a new, unscoped TirednessFlowPresenter each time one is requested.
 */
package app.tiredness.presenter

import com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp.TirednessFlowPresenter
import dagger.Module
import dagger.Provides

@Module
class TirednessPresenterFactory {

    @Provides
    fun createPresenter(): TirednessFlowPresenter {
        return TirednessFlowPresenter()
    }
}
