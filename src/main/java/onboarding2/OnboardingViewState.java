/*
 * Sits between the onboarding presenter and its attached views, turning each of seven view calls
 * into a command object that goes through the Moxy command queue and then to every attached view.
 * Step display and hiding use OneExecutionStateStrategy, so if no view is attached they wait and
 * are replayed once to the next view that attaches. Showing a result and the four launch calls use
 * SkipStrategy. They reach only views attached at the time of the call and are dropped otherwise.
 */
package onboarding2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import onboarding.OnBoardingStep;

import scope.ScopeResult;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {

    @Override
    public void hideStep() {
        // The command for hideStep is the class ShowPreviousStepCommand with tag showPreviousStep;
        // its apply calls hideStep, so a replay still hides the step.
        ShowPreviousStepCommand showPreviousStepCommand = new ShowPreviousStepCommand();
        this.viewCommands.beforeApply(showPreviousStepCommand);

        // Returning before afterApply leaves a OneExecution command in the queue; afterApply is
        // what removes it once a view has received it.
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.hideStep();
        }

        this.viewCommands.afterApply(showPreviousStepCommand);
    }

    public class ShowPreviousStepCommand extends ViewCommand<OnboardingView> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.hideStep();
        }
    }

    @Override
    public void showResult(ScopeResult result) {
        // showResult travels as CompleteStepCommand with tag completeStep. As a SkipStrategy
        // command it is not stored, so a result sent while no view is attached is lost.
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(result);
        this.viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.showResult(result);
        }

        this.viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<OnboardingView> {
        public final ScopeResult result;

        CompleteStepCommand(ScopeResult result) {
            super("completeStep", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.showResult(result);
        }
    }

    @Override
    public void showStep(OnBoardingStep step) {
        // The step is held in the command, so a view that attaches later receives the same step on
        // replay.
        ShowStepCommand showStepCommand = new ShowStepCommand(step);
        this.viewCommands.beforeApply(showStepCommand);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.showStep(step);
        }

        this.viewCommands.afterApply(showStepCommand);
    }

    public class ShowStepCommand extends ViewCommand<OnboardingView> {
        public final OnBoardingStep step;

        ShowStepCommand(OnBoardingStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.showStep(step);
        }
    }

    @Override
    public void launchTrialPayWall() {
        // Launch commands are not replayed: a view that attaches after this call never receives
        // it, and if none was attached, no view runs the launch at all.
        LaunchTrialPayWallCommand launchTrialPayWallCommand = new LaunchTrialPayWallCommand();
        this.viewCommands.beforeApply(launchTrialPayWallCommand);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.launchTrialPayWall();
        }

        this.viewCommands.afterApply(launchTrialPayWallCommand);
    }

    public class LaunchTrialPayWallCommand extends ViewCommand<OnboardingView> {
        LaunchTrialPayWallCommand() {
            super("launchTrialPayWall", SkipStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.launchTrialPayWall();
        }
    }

    @Override
    public void launchPayWall() {
        // Same SkipStrategy handling as launchTrialPayWall; the two differ only in which view
        // method they call.
        LaunchPayWallCommand launchPayWallCommand = new LaunchPayWallCommand();
        this.viewCommands.beforeApply(launchPayWallCommand);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.launchPayWall();
        }

        this.viewCommands.afterApply(launchPayWallCommand);
    }

    public class LaunchPayWallCommand extends ViewCommand<OnboardingView> {
        LaunchPayWallCommand() {
            super("launchPayWall", SkipStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.launchPayWall();
        }
    }

    @Override
    public void launchLorviNia() {
        // Like the other launch calls, this is delivered only to views attached right now.
        LaunchLorviNiaCommand launchLorviNiaCommand = new LaunchLorviNiaCommand();
        this.viewCommands.beforeApply(launchLorviNiaCommand);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.launchLorviNia();
        }

        this.viewCommands.afterApply(launchLorviNiaCommand);
    }

    public class LaunchLorviNiaCommand extends ViewCommand<OnboardingView> {
        LaunchLorviNiaCommand() {
            super("launchLorviNia", SkipStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.launchLorviNia();
        }
    }

    @Override
    public void launchRootActivity() {
        // Also SkipStrategy: when no view is attached the call ends after beforeApply, which
        // stores nothing, so the call has no effect.
        LaunchRootActivityCommand launchRootActivityCommand = new LaunchRootActivityCommand();
        this.viewCommands.beforeApply(launchRootActivityCommand);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.launchRootActivity();
        }

        this.viewCommands.afterApply(launchRootActivityCommand);
    }

    public class LaunchRootActivityCommand extends ViewCommand<OnboardingView> {
        LaunchRootActivityCommand() {
            super("launchRootActivity", SkipStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.launchRootActivity();
        }
    }
}
