/*
 * Records every GoalsView call made by a presenter and forwards it, so that calls made while no
 * view is attached can be replayed later. Each override wraps its arguments in a command object
 * and hands it to viewCommands.beforeApply. It then calls the same method on each attached view
 * and finally calls afterApply. Each nested command carries the arguments and a strategy.
 * AddToEndSingleStrategy keeps only the newest command per tag for replay. SkipStrategy keeps
 * none, so those calls reach only the views attached at that moment.
 */
package app.goals;

import java.util.List;

import app.dradario.HealthGoal;
import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class GoalsViewState extends MvpViewState<GoalsView> implements GoalsView {

    @Override
    public void updateGoals(List<? extends HealthGoal> goals) {
        // The command keeps the list reference as passed, and that is what a view attaching later
        // receives on replay.
        UpdateGoalsCommand updateGoalsCommand = new UpdateGoalsCommand(goals);
        // beforeApply queues the command according to its strategy before any view is touched, so
        // the queue holds it even when no view is attached.
        viewCommands.beforeApply(updateGoalsCommand);

        // With no view attached the method stops here, afterApply is skipped, and only the queued
        // command remains for replay.
        if (hasNotView()) return;
        for (GoalsView view : views) {
            view.updateGoals(goals);
        }
        // afterApply runs only after every attached view has handled the call.
        viewCommands.afterApply(updateGoalsCommand);
    }

    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(step);
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;
        for (GoalsView view : views) {
            view.completeStep(step);
        }
        viewCommands.afterApply(completeStepCommand);
    }

    @Override
    public void requestPermission() {
        RequestPermissionCommand requestPermissionCommand = new RequestPermissionCommand();
        viewCommands.beforeApply(requestPermissionCommand);

        if (hasNotView()) return;
        for (GoalsView view : views) {
            view.requestPermission();
        }
        viewCommands.afterApply(requestPermissionCommand);
    }

    @Override
    public void manageNextBtnAvailability(boolean isEnabled) {
        SetNextButtonEnabledCommand setNextButtonEnabledCommand = new SetNextButtonEnabledCommand(isEnabled);
        viewCommands.beforeApply(setNextButtonEnabledCommand);

        if (hasNotView()) return;
        for (GoalsView view : views) {
            view.manageNextBtnAvailability(isEnabled);
        }
        viewCommands.afterApply(setNextButtonEnabledCommand);
    }

    @Override
    public void launchRestoreAccount() {
        LaunchRestoreAccountCommand launchRestoreAccountCommand = new LaunchRestoreAccountCommand();
        viewCommands.beforeApply(launchRestoreAccountCommand);

        if (hasNotView()) return;
        for (GoalsView view : views) {
            view.launchRestoreAccount();
        }
        viewCommands.afterApply(launchRestoreAccountCommand);
    }

    @Override
    public void initGoals(boolean isDateFingerprintsAvailable) {
        InitGoalsCommand initGoalsCommand = new InitGoalsCommand(isDateFingerprintsAvailable);
        viewCommands.beforeApply(initGoalsCommand);

        if (hasNotView()) return;
        for (GoalsView view : views) {
            view.initGoals(isDateFingerprintsAvailable);
        }
        viewCommands.afterApply(initGoalsCommand);
    }

    public class InitGoalsCommand extends ViewCommand<GoalsView> {
        /**
         * Holds the isDateFingerprintsAvailable value passed to initGoals.
         */
        public final boolean initial;

        InitGoalsCommand(boolean initial) {
            // The tag is the view method name. Under AddToEndSingleStrategy a later initGoals call
            // replaces the queued one, so after initGoals(true) then initGoals(false) a reattached
            // view replays only false.
            super("initGoals", AddToEndSingleStrategy.class);
            this.initial = initial;
        }

        @Override
        public void apply(GoalsView mvpView) {
            mvpView.initGoals(initial);
        }
    }

    public class UpdateGoalsCommand extends ViewCommand<GoalsView> {
        public final List<? extends HealthGoal> goals;

        UpdateGoalsCommand(List<? extends HealthGoal> goals) {
            super("updateGoals", AddToEndSingleStrategy.class);
            this.goals = goals;
        }

        @Override
        public void apply(GoalsView mvpView) {
            mvpView.updateGoals(goals);
        }
    }

    public class SetNextButtonEnabledCommand extends ViewCommand<GoalsView> {
        public final boolean enabled;

        SetNextButtonEnabledCommand(boolean enabled) {
            // The tag is the view method name manageNextBtnAvailability, not the class name, so
            // repeated calls replace each other in the queue.
            super("manageNextBtnAvailability", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(GoalsView mvpView) {
            mvpView.manageNextBtnAvailability(enabled);
        }
    }

    /**
     * SkipStrategy stores nothing, so a permission request made while no view is attached is lost
     * rather than repeated when a view attaches.
     */
    public class RequestPermissionCommand extends ViewCommand<GoalsView> {
        RequestPermissionCommand() {
            super("requestPermission", SkipStrategy.class);
        }

        @Override
        public void apply(GoalsView mvpView) {
            mvpView.requestPermission();
        }
    }

    public class LaunchRestoreAccountCommand extends ViewCommand<GoalsView> {
        LaunchRestoreAccountCommand() {
            super("launchRestoreAccount", SkipStrategy.class);
        }

        @Override
        public void apply(GoalsView mvpView) {
            mvpView.launchRestoreAccount();
        }
    }

    public class CompleteStepCommand extends ViewCommand<GoalsView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // Also uses SkipStrategy, so a step result reaches only the views attached when it is
            // reported.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(GoalsView mvpView) {
            mvpView.completeStep(step);
        }
    }
}
