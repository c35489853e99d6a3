/*
 * Buffers and forwards StepView calls so a presenter can drive screens that attach and detach.
 * Each StepView method builds a small command object and hands it to the inherited command queue
 * through beforeApply. It then calls the same method on every attached view and finishes with
 * afterApply. Commands built with AddToEndSingleStrategy stay queued, one per command class, and
 * are replayed to a view when it attaches. Commands built with SkipStrategy are never kept, so
 * they reach only the views attached at call time. Each command's apply calls back the StepView
 * method whose forwarder created it.
 */
package exercise.view;

import landador.RalmeLia;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import app.landador.ContractionPhase;
import app.landador.ExerciseState;
import landador.LandadorExercise;

/**
 * Callers hold this object in place of a concrete view; the views collection and the viewCommands
 * queue are inherited from MvpViewState.
 */
public class ExerciseViewState extends MvpViewState<StepView> implements StepView {
    /**
     * Has no payload and uses SkipStrategy, so it is not kept for views that attach later; apply
     * repeats showLoading on the given view.
     */
    public class LaunchLandadorStoryCommand extends ViewCommand<StepView> {
        LaunchLandadorStoryCommand() {
            super("launchLandadorStory", SkipStrategy.class);
        }
        @Override
        public void apply(StepView view) {
            view.showLoading();
        }
    }

    @Override
    public void showLoading() {
        LaunchLandadorStoryCommand launchLandadorStoryCommand = new LaunchLandadorStoryCommand();
        // For SkipStrategy this records nothing, so a showLoading call made while no view is
        // attached is simply lost.
        viewCommands.beforeApply(launchLandadorStoryCommand);
        // With no attached view the method stops here; queued strategies already hold the command
        // in viewCommands and apply it once a view attaches.
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showLoading();
        }
        viewCommands.afterApply(launchLandadorStoryCommand);
    }

    /**
     * Also payload-free and SkipStrategy: a view that attaches after showError was called does not
     * receive the error.
     */
    public class LaunchReminderSettingsCommand extends ViewCommand<StepView> {
        LaunchReminderSettingsCommand() {
            super("launchReminderSettings", SkipStrategy.class);
        }
        @Override
        public void apply(StepView view) {
            view.showError();
        }
    }

    @Override
    public void showError() {
        LaunchReminderSettingsCommand launchReminderSettingsCommand = new LaunchReminderSettingsCommand();
        viewCommands.beforeApply(launchReminderSettingsCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showError();
        }
        viewCommands.afterApply(launchReminderSettingsCommand);
    }

    /**
     * Skip-strategy command whose apply calls hideContent; the tag string passed to super is only
     * a label and does not choose which view method runs.
     */
    public class ShowCongratsStateCommand extends ViewCommand<StepView> {
        ShowCongratsStateCommand() {
            super("showCongratsState", SkipStrategy.class);
        }
        @Override
        public void apply(StepView view) {
            view.hideContent();
        }
    }

    @Override
    public void hideContent() {
        ShowCongratsStateCommand showCongratsStateCommand = new ShowCongratsStateCommand();
        viewCommands.beforeApply(showCongratsStateCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.hideContent();
        }
        viewCommands.afterApply(showCongratsStateCommand);
    }

    /**
     * Holds the ContractionPhase given to showStepDetails; with AddToEndSingleStrategy a newer
     * call removes this queued command, so an attaching view sees only the latest phase.
     */
    public class PlayExerciseNewSecondFeedbackCommand extends ViewCommand<StepView> {
        public final ContractionPhase step;
        PlayExerciseNewSecondFeedbackCommand(ContractionPhase step) {
            super("playExerciseNewSecondFeedback", AddToEndSingleStrategy.class);
            this.step = step;
        }
        @Override
        public void apply(StepView view) {
            view.showStepDetails(step);
        }
    }

    @Override
    public void showStepDetails(ContractionPhase step) {
        PlayExerciseNewSecondFeedbackCommand playExerciseNewSecondFeedbackCommand = new PlayExerciseNewSecondFeedbackCommand(step);
        // Example: showStepDetails(p1) then showStepDetails(p2) while detached leave one queued
        // command holding p2; on attach the view receives showStepDetails(p2) only.
        viewCommands.beforeApply(playExerciseNewSecondFeedbackCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showStepDetails(step);
        }
        viewCommands.afterApply(playExerciseNewSecondFeedbackCommand);
    }

    /**
     * A separate class from the details command, so showStep and showStepDetails each keep their
     * own latest entry in the queue instead of replacing each other.
     */
    public class PlayExerciseStepChangeFeedbackCommand extends ViewCommand<StepView> {
        public final ContractionPhase step;
        PlayExerciseStepChangeFeedbackCommand(ContractionPhase step) {
            super("playExerciseStepChangeFeedback", AddToEndSingleStrategy.class);
            this.step = step;
        }
        @Override
        public void apply(StepView view) {
            view.showStep(step);
        }
    }

    @Override
    public void showStep(ContractionPhase step) {
        PlayExerciseStepChangeFeedbackCommand playExerciseStepChangeFeedbackCommand = new PlayExerciseStepChangeFeedbackCommand(step);
        viewCommands.beforeApply(playExerciseStepChangeFeedbackCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showStep(step);
        }
        viewCommands.afterApply(playExerciseStepChangeFeedbackCommand);
    }

    /**
     * Keeps the reference to the ExerciseState passed to showStepState; replay hands that same
     * object to the view, so any later change inside it is seen on replay.
     */
    public class UpdateMainExerciseControlCommand extends ViewCommand<StepView> {
        public final ExerciseState control;
        UpdateMainExerciseControlCommand(ExerciseState control) {
            super("updateMainExerciseControl", AddToEndSingleStrategy.class);
            this.control = control;
        }
        @Override
        public void apply(StepView view) {
            view.showStepState(control);
        }
    }

    @Override
    public void showStepState(ExerciseState control) {
        UpdateMainExerciseControlCommand updateMainExerciseControlCommand = new UpdateMainExerciseControlCommand(control);
        viewCommands.beforeApply(updateMainExerciseControlCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showStepState(control);
        }
        viewCommands.afterApply(updateMainExerciseControlCommand);
    }

    /**
     * Stores the RalmeLia passed to showLevel; the field name level and the forwarder's parameter
     * name exerciseState refer to the same value.
     */
    public class SetSelectedLevelCommand extends ViewCommand<StepView> {
        public final RalmeLia level;
        SetSelectedLevelCommand(RalmeLia level) {
            super("setSelectedLevel", AddToEndSingleStrategy.class);
            this.level = level;
        }
        @Override
        public void apply(StepView view) {
            view.showLevel(level);
        }
    }

    @Override
    public void showLevel(RalmeLia exerciseState) {
        SetSelectedLevelCommand setSelectedLevelCommand = new SetSelectedLevelCommand(exerciseState);
        viewCommands.beforeApply(setSelectedLevelCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showLevel(exerciseState);
        }
        viewCommands.afterApply(setSelectedLevelCommand);
    }

    /**
     * Stores the boolean given to setActive; after attach, replay restores the latest true or
     * false, since only one command of this class stays queued.
     */
    public class UpdateReminderStateCommand extends ViewCommand<StepView> {
        public final boolean enabled;
        UpdateReminderStateCommand(boolean enabled) {
            super("updateReminderState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
        @Override
        public void apply(StepView view) {
            view.setActive(enabled);
        }
    }

    @Override
    public void setActive(boolean enabled) {
        UpdateReminderStateCommand updateReminderStateCommand = new UpdateReminderStateCommand(enabled);
        // Queue order decides replay order: setActive(true), showLevel(x), setActive(false) while
        // detached leave showLevel(x) followed by setActive(false), because the older entry is
        // removed and the new one appended.
        viewCommands.beforeApply(updateReminderStateCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.setActive(enabled);
        }
        viewCommands.afterApply(updateReminderStateCommand);
    }

    /**
     * No payload, yet queued with AddToEndSingleStrategy, so a view attaching later still receives
     * hideNavigation exactly once, however many times it was called before.
     */
    public class SetScreenOnCommand extends ViewCommand<StepView> {
        SetScreenOnCommand() {
            super("setScreenOn", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(StepView view) {
            view.hideNavigation();
        }
    }

    @Override
    public void hideNavigation() {
        SetScreenOnCommand setScreenOnCommand = new SetScreenOnCommand();
        viewCommands.beforeApply(setScreenOnCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.hideNavigation();
        }
        viewCommands.afterApply(setScreenOnCommand);
    }

    /**
     * Being its own class, it does not displace the queued hideNavigation command; both can sit in
     * the queue and are replayed in call order.
     */
    public class SetScreenOffCommand extends ViewCommand<StepView> {
        SetScreenOffCommand() {
            super("setScreenOff", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(StepView view) {
            view.showCompletion();
        }
    }

    @Override
    public void showCompletion() {
        SetScreenOffCommand setScreenOffCommand = new SetScreenOffCommand();
        viewCommands.beforeApply(setScreenOffCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showCompletion();
        }
        viewCommands.afterApply(setScreenOffCommand);
    }

    /**
     * Keeps the LandadorExercise given to showExercise as a reference, replayed unchanged to
     * attaching views.
     */
    public class UpdateExerciseTitleAndRepetitionCountCommand extends ViewCommand<StepView> {
        public final LandadorExercise counter;
        UpdateExerciseTitleAndRepetitionCountCommand(LandadorExercise counter) {
            super("updateExerciseTitleAndRepetitionCount", AddToEndSingleStrategy.class);
            this.counter = counter;
        }
        @Override
        public void apply(StepView view) {
            view.showExercise(counter);
        }
    }

    @Override
    public void showExercise(LandadorExercise counter) {
        UpdateExerciseTitleAndRepetitionCountCommand updateExerciseTitleAndRepetitionCountCommand = new UpdateExerciseTitleAndRepetitionCountCommand(counter);
        viewCommands.beforeApply(updateExerciseTitleAndRepetitionCountCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showExercise(counter);
        }
        viewCommands.afterApply(updateExerciseTitleAndRepetitionCountCommand);
    }

    /**
     * Shares the payload type with the showExercise command but, as a different class, is queued
     * separately, so one exercise object can be replayed to both methods.
     */
    public class UpdateExerciseTimerCommand extends ViewCommand<StepView> {
        public final LandadorExercise timer;
        UpdateExerciseTimerCommand(LandadorExercise timer) {
            super("updateExerciseTimer", AddToEndSingleStrategy.class);
            this.timer = timer;
        }
        @Override
        public void apply(StepView view) {
            view.showExerciseResult(timer);
        }
    }

    @Override
    public void showExerciseResult(LandadorExercise timer) {
        UpdateExerciseTimerCommand updateExerciseTimerCommand = new UpdateExerciseTimerCommand(timer);
        viewCommands.beforeApply(updateExerciseTimerCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.showExerciseResult(timer);
        }
        viewCommands.afterApply(updateExerciseTimerCommand);
    }

    /**
     * Holds the int from setProgress; no range check happens here, so any number the caller
     * passes, negative or large, is forwarded and replayed unchanged.
     */
    public class UpdateProgressBarCommand extends ViewCommand<StepView> {
        public final int progress;
        UpdateProgressBarCommand(int progress) {
            super("updateProgressBar", AddToEndSingleStrategy.class);
            this.progress = progress;
        }
        @Override
        public void apply(StepView view) {
            view.setProgress(progress);
        }
    }

    @Override
    public void setProgress(int progress) {
        UpdateProgressBarCommand updateProgressBarCommand = new UpdateProgressBarCommand(progress);
        // Example: setProgress(20) then setProgress(60) while detached leave only the 60 command;
        // attaching a view calls setProgress(60) once.
        viewCommands.beforeApply(updateProgressBarCommand);
        if (hasNotView()) return;
        for (StepView view: views) {
            view.setProgress(progress);
        }
        viewCommands.afterApply(updateProgressBarCommand);
    }

    /**
     * Captures both arguments so replay passes them as one pair; it is queued apart from the
     * showStep and showStepState commands, so each of the three keeps its own latest value.
     */
    public class ManageExerciseAnimationCommand extends ViewCommand<StepView> {
        public final ExerciseState control;
        public final ContractionPhase step;
        ManageExerciseAnimationCommand(ExerciseState control, ContractionPhase step) {
            super("manageExerciseAnimation", AddToEndSingleStrategy.class);
            this.control = control;
            this.step = step;
        }
        @Override
        public void apply(StepView view) {
            view.showStateAndStep(control, step);
        }
    }

    @Override
    public void showStateAndStep(ExerciseState control, ContractionPhase step) {
        ManageExerciseAnimationCommand manageExerciseAnimationCommand = new ManageExerciseAnimationCommand(control, step);
        viewCommands.beforeApply(manageExerciseAnimationCommand);
        if (hasNotView()) return;
        // Every attached view gets the same control and step in one call each, visited in the
        // iteration order of the views collection.
        for (StepView view: views) {
            view.showStateAndStep(control, step);
        }
        // Reached only when at least one view was attached and received the call; the early return
        // above skips it.
        viewCommands.afterApply(manageExerciseAnimationCommand);
    }
}
