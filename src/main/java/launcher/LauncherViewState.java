/*
 * Moxy view state for OneShotView that records each navigation call as a command and forwards it
 * to attached views. Every command uses OneExecutionStateStrategy. A call made while no view is
 * attached is therefore kept and replayed when a view attaches, then dropped after delivery so it
 * does not repeat.
 */
package launcher;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LauncherViewState extends MvpViewState<OneShotView> implements OneShotView {

    @Override
    public void closeScreen() {
        LaunchOnBoardingActivityCommand laucnchOnBoardingActivityCommand = new LaunchOnBoardingActivityCommand();
        // beforeApply must run before the no-view check, so the command is queued even when
        // nothing is attached to receive it.
        viewCommands.beforeApply(laucnchOnBoardingActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (OneShotView v : views) {
            v.closeScreen();
        }

        // afterApply lets the strategy drop the delivered command, so a later attach does not run
        // closeScreen again.
        viewCommands.afterApply(laucnchOnBoardingActivityCommand);
    }


    @Override
    public void showNextStep() {
        LaunchMainActivityCommand launchMainActivityCommand = new LaunchMainActivityCommand();
        viewCommands.beforeApply(launchMainActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (OneShotView v : views) {
            v.showNextStep();
        }

        viewCommands.afterApply(launchMainActivityCommand);
    }

    public class LaunchMainActivityCommand extends ViewCommand<OneShotView> {
        LaunchMainActivityCommand() {
            // The string is the command's tag, and the strategy class decides how long the command
            // stays in the queue.
            super("launchMainActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OneShotView v) {
            v.showNextStep();
        }
    }


    @Override
    public void showPaywall() {
        LaunchTargetActivityCommand laucnchOnBoardingActivityCommand = new LaunchTargetActivityCommand();
        viewCommands.beforeApply(laucnchOnBoardingActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (OneShotView v : views) {
            v.showPaywall();
        }

        viewCommands.afterApply(laucnchOnBoardingActivityCommand);
    }

    public class LaunchTargetActivityCommand extends ViewCommand<OneShotView> {
        LaunchTargetActivityCommand() {
            super("launchTargetActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OneShotView v) {
            v.showPaywall();
        }
    }

    /**
     * Despite its class name, closeScreen queues this command, and applying it calls closeScreen.
     */
    public class LaunchOnBoardingActivityCommand extends ViewCommand<OneShotView> {
        LaunchOnBoardingActivityCommand() {
            super("launchOnBoardingActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OneShotView v) {
            v.closeScreen();
        }
    }
}
