/*
 * Drives the symptom question step. When a view attaches, it looks up on a background dispatcher
 * which of the questionnaire's symptom tags are already recorded for today, then preselects those
 * answers on the main thread. When answers arrive, it tracks the answer event and, for a
 * multiple-choice question, saves the chosen symptom tags for today before completing the step.
 * The save and the completion run in one coroutine, so the step completes only after the save call
 * returns.
 */
package com.gartavio.womancalendar.onboarding.app.step.questions.symptoms.mvp

import c10.QuestionSymptomListView
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.question.extras.SymptomAnswer
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import analytics.TrackEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import app.analytics2.Tag
import org.threeten.bp.LocalDate
import scope.ScopeResult
import qt.GetTagsInForDayUseCase
import qt.SaveTagsUseCase
import app.ui.utils.toArrayList
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import app.onboarding5.OnboardingEvent
import analytics.AnalyticsEvent

@InjectViewState
class QuestionSymptomListPresenter(
    private val saveTagsUseCase: SaveTagsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getTagsInForDayUseCase: GetTagsInForDayUseCase,
) : AbstractQuestionPresenter<QuestionSymptomListView>() {

    /**
     * Sends today's date and the tag of every symptom answer in the questionnaire, then unwraps
     * each returned item to its tag. An empty list is passed as the default value for the query.
     */
    private suspend fun querySelectedTags(): List<Tag> {
        val inputTags = questionnaire.answers.filterIsInstance<SymptomAnswer>().map { it.tag }
        return getTagsInForDayUseCase.execute(
            GetTagsInForDayUseCase.Params(
                day = LocalDate.now(),
                tags = inputTags
            ), defValue = emptyList()
        ).map { it.tag }
    }

    override fun onFinish() {
        trackEventUseCase.trackWithDefault(questionnaire.showEvent, null)
        super.onFinish()
    }

    override fun processAnswers(answers: List<Answer>) {
        questionnaire.answerEvent.apply {
            if (questionnaire.multiChoice != null) {
                withContents(answers.mapNotNull { it.analyticsName })
            } else {
                withContent(answers.first().analyticsName)
            }
        }.run {
            trackEventUseCase.trackWithDefault(this as AnalyticsEvent, null)

            // Single choice yields null, so nothing is saved below. Answers that are not
            // SymptomAnswer are dropped from the saved list.
            val symptoms = if (questionnaire.multiChoice != null) {
                answers.toArrayList().filterIsInstance<SymptomAnswer>()
            } else {
                null
            }
            presenterScope.launch(Dispatchers.Default) {
                symptoms?.let {
                    saveTagsUseCase.execute(
                        SaveTagsUseCase.Params(
                            day = LocalDate.now(),
                            tags = it.map { answer -> answer.tag },
                            source = NavigationSource.QUESTION
                        )
                    )
                }
                // Moves back to the main dispatcher before touching viewState, since the save runs
                // on Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    viewState.completeStep(
                        ScopeResult.Completed(
                            // Multiple choice passes every answer, single choice only the first one
                            if (questionnaire.multiChoice != null) {
                                answers.toArrayList()
                            } else {
                                answers.first()
                            }
                        )
                    )
                }
            }
        }
    }

    override fun attachView(view: QuestionSymptomListView) {
        super.attachView(view)
        presenterScope.launch(Dispatchers.Default) {
            val tags = querySelectedTags()
            val answers = questionnaire.answers
                .filter { it is SymptomAnswer && tags.contains(it.tag) }
            withContext(Dispatchers.Main) {
                viewState.setSelectedAnswers(answers)
            }
        }
    }
}
