/*
 * Dagger module with one provider that builds a new AssessmentCalculationPresenter with no
 * arguments each time it is called, as the method carries no scope.
 */
package app.sollanor

import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter
import dagger.Module
import dagger.Provides

/**
 * Provides the assessment calculation presenter; AssessmentCalculationPresenterFactory calls
 * providePresenter.
 */
@Module
class AssessmentCalculationModule {

    @Provides
    fun providePresenter(): AssessmentCalculationPresenter {
        return AssessmentCalculationPresenter()
    }
}
