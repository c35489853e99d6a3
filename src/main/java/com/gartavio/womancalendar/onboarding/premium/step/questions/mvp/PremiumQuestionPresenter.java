/*
 * Handles a premium onboarding question. When processAnswers receives the selected answers, it
 * logs them as a QuestionEvent and finishes the step with those answers as the result. Back and
 * skip each log a QuestionEvent carrying the questionnaire id before delegating to
 * AbstractQuestionPresenter. A question counts as multi-choice when
 * getQuestionnaire().getMultiChoice() is non-null.
 */
package com.gartavio.womancalendar.onboarding.premium.step.questions.mvp;

import premiumquestion.PremiumQuestionView;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter;

import util.CollectionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer;

import events.QuestionEvent;

import stepresult.StepResult;

import kotlin.collections.CollectionsKt;

public final class PremiumQuestionPresenter extends AbstractQuestionPresenter<PremiumQuestionView> {

    private final TrackEventUseCase trackEventUseCase;

    public PremiumQuestionPresenter(TrackEventUseCase trackEventUseCase) {
        this.trackEventUseCase = trackEventUseCase;
    }

    @Override
    public void onPrevious() {
        // Logged before super.onPrevious, so the event still refers to the questionnaire being
        // left.
        trackEventUseCase.execute(QuestionEvent.Companion.back(getQuestionnaire().getId()), null);

        super.onPrevious();
    }

    @Override
    public void onSkipStepRequested() {
        trackEventUseCase.execute(QuestionEvent.Companion.skip(getQuestionnaire().getId()), null);

        super.onSkipStepRequested();
    }

    @Override
    protected void processAnswers(List<? extends Answer> answers) {
        // track analytics
        final QuestionEvent event = QuestionEvent.Companion.answer(getQuestionnaire().getId());

        // For multi-choice questions, every answer's analytics name is collected and nulls are
        // dropped; for example, answers named a, null and c log the list a, c.
        if (getQuestionnaire().getMultiChoice() != null) {
            final List<String> ids = answers.stream()
                    .map(Answer::getAnalyticsName)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
            event.setAnswers(ids);
        } else {
            // For single-choice questions, only the first answer's name is logged.
            // CollectionsKt.first throws on an empty list, so at least one answer is required
            // here.
            event.setAnswer(CollectionsKt.first(answers).getAnalyticsName());
        }

        trackEventUseCase.execute(event, null);

        final Serializable result;
        // This repeats the multi-choice test above, so the logged answers and the passed result
        // always agree on single versus multiple.
        if (getQuestionnaire().getMultiChoice() != null) {
            // Multi-answer questions pass the whole list on. Single-answer ones pass only
            // CollectionsKt.first(answers).
            result = CollectionUtils.toSerializable(answers);
        } else {
            result = CollectionsKt.first(answers);
        }

        getViewState().finishStep(new StepResult.Next(result));
    }
}
