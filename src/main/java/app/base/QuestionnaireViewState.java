/*
 * Records and forwards the onboarding question screen's view calls. Each Marker method wraps its
 * arguments in a command and passes it through the shared viewCommands queue so its strategy can
 * act. It then calls the same method on every attached view and finally calls afterApply. Queued
 * commands are what the library replays onto a view that attaches later, so a recreated screen
 * gets back the last question and the last Next-button visibility and availability. Step
 * completion uses a skip strategy, so it is never queued.
 */
package app.base;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.onboarding.question.OnBoardingQuestion;

public class QuestionnaireViewState extends MvpViewState<Marker> implements Marker {

    @Override
    public void completeStep(OnBoardingStepResult result) {
        QuestionnaireViewState.CompleteStepCommand completeStepCommand =
                new QuestionnaireViewState.CompleteStepCommand(result);

        // beforeApply runs ahead of the no-view check so the strategy sees the command even when
        // nothing is attached. Under SkipStrategy the command is not stored, so a step completed
        // while no view is attached reaches no view.
        viewCommands.beforeApply(completeStepCommand);

        // hasNotView is true when no view is attached. Returning here skips the forwarding loop
        // and afterApply, so the queue stays exactly as beforeApply left it.
        if (hasNotView()) {
            return;
        }

        for (Marker view : views) {
            view.completeStep(result);
        }

        // afterApply runs only after every attached view has handled the call, so the strategy
        // acts on a command that was actually delivered.
        viewCommands.afterApply(completeStepCommand);
    }

    @Override
    public void manageNextBtnVisibility(boolean isVisible) {
        QuestionnaireViewState.ManageNextBtnVisibilityCommand manageNextBtnVisibilityCommand =
                new QuestionnaireViewState.ManageNextBtnVisibilityCommand(isVisible);

        // Under AddToEndSingleStrategy the queue keeps only the newest command of this class.
        // Calling true then false leaves a single command holding false to replay.
        viewCommands.beforeApply(manageNextBtnVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (Marker view : views) {
            view.manageNextBtnVisibility(isVisible);
        }

        viewCommands.afterApply(manageNextBtnVisibilityCommand);
    }

    @Override
    public void setQuestionnaire(OnBoardingQuestion onBoardingQuestion) {
        QuestionnaireViewState.SetQuestionnaireCommand setQuestionnaireCommand =
                new QuestionnaireViewState.SetQuestionnaireCommand(onBoardingQuestion);

        // Only the latest question stays queued, so a view that attaches later receives just the
        // current question, not every earlier one.
        viewCommands.beforeApply(setQuestionnaireCommand);

        if (hasNotView()) {
            return;
        }

        for (Marker view : views) {
            view.setQuestionnaire(onBoardingQuestion);
        }

        viewCommands.afterApply(setQuestionnaireCommand);
    }

    @Override
    public void manageNextBtnAvailability(boolean isAvailable) {
        QuestionnaireViewState.ManageNextBtnAvailabilityCommand manageNextBtnAvailabilityCommand =
                new QuestionnaireViewState.ManageNextBtnAvailabilityCommand(isAvailable);

        // The newest availability replaces any older queued one, independently of the visibility
        // command, which is a separate class.
        viewCommands.beforeApply(manageNextBtnAvailabilityCommand);

        if (hasNotView()) {
            return;
        }

        for (Marker view : views) {
            view.manageNextBtnAvailability(isAvailable);
        }

        viewCommands.afterApply(manageNextBtnAvailabilityCommand);
    }

    /**
     * Delivered only to views attached at call time; the string passed to super is this command's
     * tag.
     */
    public class CompleteStepCommand extends ViewCommand<Marker> {

        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(Marker marker) {
            marker.completeStep(step);
        }
    }

    public class ManageNextBtnVisibilityCommand extends ViewCommand<Marker> {

        /**
         * Holds the argument so the command can be replayed later with the same value.
         */
        public final boolean visible;

        ManageNextBtnVisibilityCommand(boolean visible) {
            super("manageNextBtnVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(Marker marker) {
            marker.manageNextBtnVisibility(visible);
        }
    }

    public class SetQuestionnaireCommand extends ViewCommand<Marker> {

        /**
         * Kept so a replay hands the same question object to a newly attached view.
         */
        public final OnBoardingQuestion questionnaire;

        SetQuestionnaireCommand(OnBoardingQuestion questionnaire) {
            super("setQuestionnaire", AddToEndSingleStrategy.class);
            this.questionnaire = questionnaire;
        }

        @Override
        public void apply(Marker marker) {
            marker.setQuestionnaire(questionnaire);
        }
    }

    public class ManageNextBtnAvailabilityCommand extends ViewCommand<Marker> {

        /**
         * Holds the availability flag that is replayed to a later view.
         */
        public final boolean available;

        ManageNextBtnAvailabilityCommand(boolean available) {
            super("manageNextBtnAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(Marker marker) {
            marker.manageNextBtnAvailability(available);
        }
    }
}
