/*
 * Moxy view state for QuestionnaireView2: each method builds a command, updates the replay queue
 * through the command's strategy, forwards the call to all attached views and then calls
 * afterApply. The question and both next-button flags are kept as latest-value state that a
 * re-attached view gets back, while step completion reaches only the views present at the time of
 * the call.
 */
package c30;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

import app.onboarding.question.OnBoardingQuestion;

public class QuestionnaireViewState extends MvpViewState<QuestionnaireView2> implements QuestionnaireView2 {
    @Override
    public void setQuestionnaire(final OnBoardingQuestion questionnaire) {
        SetQuestionnaireCommand setQuestionnaireCommand = new SetQuestionnaireCommand(questionnaire);
        viewCommands.beforeApply(setQuestionnaireCommand);

        // Returning here leaves the command that beforeApply queued, so the questionnaire still
        // reaches a view that attaches later.
        if (hasNotView()) return;

        for (QuestionnaireView2 item : views) {
            item.setQuestionnaire(questionnaire);
        }

        viewCommands.afterApply(setQuestionnaireCommand);
    }

    public class SetQuestionnaireCommand extends ViewCommand<QuestionnaireView2> {
        public final OnBoardingQuestion questionnaire;
        SetQuestionnaireCommand(OnBoardingQuestion questionnaire) {
            // Only the latest questionnaire command is kept; an earlier one is removed from the
            // queue when a new one arrives.
            super("setQuestionnaire", AddToEndSingleStrategy.class);
            this.questionnaire = questionnaire;
        }

        @Override
        public void apply(QuestionnaireView2 mvpView) {
            mvpView.setQuestionnaire(questionnaire);
        }
    }

    @Override
    public void manageNextBtnVisibility(final boolean show) {
        ManageNextBtnVisibilityCommand manageNextBtnVisibilityCommand = new ManageNextBtnVisibilityCommand(show);
        viewCommands.beforeApply(manageNextBtnVisibilityCommand);

        if (hasNotView()) return;

        for (QuestionnaireView2 item : views) {
            item.manageNextBtnVisibility(show);
        }

        viewCommands.afterApply(manageNextBtnVisibilityCommand);
    }

    public class ManageNextBtnVisibilityCommand extends ViewCommand<QuestionnaireView2> {
        public final boolean show;
        ManageNextBtnVisibilityCommand(boolean show) {
            // Latest value wins: manageNextBtnVisibility(true) then manageNextBtnVisibility(false)
            // while detached leaves only the false command, so the next view to attach receives
            // show = false.
            super("manageNextBtnVisibility", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(QuestionnaireView2 mvpView) {
            mvpView.manageNextBtnVisibility(show);
        }
    }

    @Override
    public void manageNextBtnAvailability(final boolean enable) {
        ManageNextBtnAvailabilityCommand manageNextBtnAvailabilityCommand = new ManageNextBtnAvailabilityCommand(enable);
        viewCommands.beforeApply(manageNextBtnAvailabilityCommand);

        if (hasNotView()) return;

        for (QuestionnaireView2 item : views) {
            item.manageNextBtnAvailability(enable);
        }

        viewCommands.afterApply(manageNextBtnAvailabilityCommand);
    }

    public class ManageNextBtnAvailabilityCommand extends ViewCommand<QuestionnaireView2> {
        public final boolean enable;
        ManageNextBtnAvailabilityCommand(boolean enable) {
            // This is a separate command class from the visibility command, so enable and show
            // values never replace each other in the queue.
            super("manageNextBtnAvailability", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(QuestionnaireView2 mvpView) {
            mvpView.manageNextBtnAvailability(enable);
        }
    }

    @Override
    public void completeStep(final OnBoardingStepResult stepInfo) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(stepInfo);
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (QuestionnaireView2 item : views) {
            item.completeStep(stepInfo);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<QuestionnaireView2> {
        public final OnBoardingStepResult stepInfo;

        CompleteStepCommand(OnBoardingStepResult stepInfo) {
            // Not queued, so a completion made with no view attached is never replayed.
            super("completeStep", SkipStrategy.class);
            this.stepInfo = stepInfo;
        }

        @Override
        public void apply(QuestionnaireView2 mvpView) {
            mvpView.completeStep(stepInfo);
        }
    }
}
