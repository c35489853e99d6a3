package app.di.screens

import com.gartavio.womancalendar.onboarding.assessments.entry.mvp.AssessmentEntryPresenter

/**
 * The module that AssessmentEntryPresenterFactory asks for the assessment entry presenter; each call
 * builds a new one.
 */
class AssessmentEntryModule {

    fun providePresenter(): AssessmentEntryPresenter = AssessmentEntryPresenter()
}
