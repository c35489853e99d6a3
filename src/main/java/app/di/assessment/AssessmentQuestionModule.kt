package app.di.assessment

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter

/**
 * The module that AssessmentQuestionPresenterFactory asks for the assessment question presenter;
 * each call builds a new one.
 */
class AssessmentQuestionModule {

    fun provideAssessmentQuestionPresenter(trackEventUseCase: TrackEventUseCase): AssessmentQuestionPresenter =
        AssessmentQuestionPresenter(trackEventUseCase)
}
