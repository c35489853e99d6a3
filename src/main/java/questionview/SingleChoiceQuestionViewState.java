/*
 * Moxy view state for SingleChoiceQuestionView with two commands. showQuestionnaire and setResult
 * each record a command through beforeApply, forward it to every attached view and then call
 * afterApply, returning early when no view is attached.
 */
package questionview;

import app.onboarding.question.OnBoardingQuestion;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import stepresult.StepResult;

/**
 * The question is kept for a view attached later; the step result is sent only to views attached now.
 */
public class SingleChoiceQuestionViewState extends MvpViewState<SingleChoiceQuestionView> implements SingleChoiceQuestionView {
    @Override
    public void showQuestionnaire(OnBoardingQuestion questionnaire) {
        ShowQuestionnaireCommand command = new ShowQuestionnaireCommand(questionnaire);
        // Recorded before the view check, so the question is stored for a view that attaches
        // later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SingleChoiceQuestionView view : views) {
            view.showQuestionnaire(questionnaire);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setResult(StepResult result) {
        SetResultCommand command = new SetResultCommand(result);
        viewCommands.beforeApply(command);

        // A result sent with no view attached stops here and is not replayed later.
        if (hasNotView()) {
            return;
        }

        for (SingleChoiceQuestionView view : views) {
            view.setResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowQuestionnaireCommand extends ViewCommand<SingleChoiceQuestionView> {
        public final OnBoardingQuestion questionnaire;

        ShowQuestionnaireCommand(OnBoardingQuestion questionnaire) {
            // AddToEndSingleStrategy keeps only the newest question command for replay.
            super("showQuestionnaire", AddToEndSingleStrategy.class);
            this.questionnaire = questionnaire;
        }

        @Override
        public void apply(SingleChoiceQuestionView view) {
            view.showQuestionnaire(questionnaire);
        }
    }

    public class SetResultCommand extends ViewCommand<SingleChoiceQuestionView> {
        public final StepResult result;

        SetResultCommand(StepResult result) {
            // SkipStrategy matches the @Skip on SingleChoiceQuestionView.setResult, so the command
            // is not kept for replay.
            super("setResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SingleChoiceQuestionView view) {
            view.setResult(result);
        }
    }
}
