/*
 * Dagger module that hands out a new KotexFlowPresenter on each injection, because its provider is
 * unscoped.
 */
package app.flow

import dagger.Module
import dagger.Provides
import com.gartavio.womancalendar.onboarding.assessments.step.questions.kotex.mvp.KotexFlowPresenter

@Module
class FlowPresenterFactory {

    @Provides
    fun createPresenter() : KotexFlowPresenter {
        return KotexFlowPresenter()
    }
}
