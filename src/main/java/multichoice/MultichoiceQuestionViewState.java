/*
 * Moxy view state for the multi-choice onboarding question: each method wraps its call in a
 * command and queues it by strategy through viewCommands. It returns early if no view is attached,
 * and otherwise calls each attached view before afterApply. Each AddToEndSingle command replaces
 * an earlier one of its own class, so at most one questionnaire and one Next state wait in the
 * queue.
 */
package multichoice;

import app.onboarding.question.OnBoardingQuestion;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import stepresult.StepResult;

/**
 * The question and the Next state are kept for a view attached later; the step result is sent only
 * to views attached now.
 */
public class MultichoiceQuestionViewState extends MvpViewState<MultichoiceQuestionView> implements MultichoiceQuestionView {
    @Override
    public void showQuestionnaire(OnBoardingQuestion questionnaire) {
        ShowQuestionnaireCommand command = new ShowQuestionnaireCommand(questionnaire);
        // beforeApply must come first, because it is what puts the question in the queue for a
        // view that has not attached yet.
        viewCommands.beforeApply(command);

        // Returning here skips only the live calls; the queued command still reaches each view
        // that attaches later.
        if (hasNotView()) {
            return;
        }

        for (MultichoiceQuestionView view : views) {
            view.showQuestionnaire(questionnaire);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setNextEnabled(boolean isEnabled) {
        // Example: setNextEnabled(false), then showQuestionnaire(q), then setNextEnabled(true),
        // all while no view is attached, leaves showQuestionnaire(q) followed by
        // setNextEnabled(true) in the queue. The second Next command drops the first and goes to
        // the end.
        SetNextEnabledCommand command = new SetNextEnabledCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MultichoiceQuestionView view : views) {
            view.setNextEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(StepResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        viewCommands.beforeApply(command);

        // With no view attached, the result is lost.
        if (hasNotView()) {
            return;
        }

        for (MultichoiceQuestionView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowQuestionnaireCommand extends ViewCommand<MultichoiceQuestionView> {
        public final OnBoardingQuestion questionnaire;

        ShowQuestionnaireCommand(OnBoardingQuestion questionnaire) {
            super("showQuestionnaire", AddToEndSingleStrategy.class);
            this.questionnaire = questionnaire;
        }

        @Override
        public void apply(MultichoiceQuestionView view) {
            view.showQuestionnaire(questionnaire);
        }
    }

    public class SetNextEnabledCommand extends ViewCommand<MultichoiceQuestionView> {
        public final boolean isEnabled;

        SetNextEnabledCommand(boolean isEnabled) {
            super("setNextEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(MultichoiceQuestionView view) {
            view.setNextEnabled(isEnabled);
        }
    }

    public class ShowResultCommand extends ViewCommand<MultichoiceQuestionView> {
        public final StepResult result;

        ShowResultCommand(StepResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MultichoiceQuestionView view) {
            view.showResult(result);
        }
    }
}
