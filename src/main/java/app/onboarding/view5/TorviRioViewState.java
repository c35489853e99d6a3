/*
 * Moxy view state for OnboardingStepView. Each method offers its command to the queue via
 * beforeApply and returns early if no view is attached. Otherwise it calls every attached view and
 * then afterApply. Command strategies decide what gets replayed to a view that attaches later.
 */
package app.onboarding.view5;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class TorviRioViewState
    extends MvpViewState<OnboardingStepView>
    implements OnboardingStepView {

    @Override
    public void launchTorviRio() {
        LaunchTorviRioCommand launchTorviRioCommand =
            new LaunchTorviRioCommand();
        viewCommands.beforeApply(launchTorviRioCommand);

        if (hasNotView()) return;

        for (OnboardingStepView view : views) {
            view.launchTorviRio();
        }

        viewCommands.afterApply(launchTorviRioCommand);
    }

    @Override
    public void destroyMvp() {
        DestroyMvpCommand destroyMvpCommand =
            new DestroyMvpCommand();
        viewCommands.beforeApply(destroyMvpCommand);

        if (hasNotView()) return;

        for (OnboardingStepView view : views) {
            view.destroyMvp();
        }

        viewCommands.afterApply(destroyMvpCommand);
    }

    /**
     * SkipStrategy keeps this command out of the queue, so a launchTorviRio call made while no
     * view is attached is lost rather than replayed later.
     */
    public class LaunchTorviRioCommand
        extends ViewCommand<OnboardingStepView> {
        LaunchTorviRioCommand() {
            super("launchTorviRio", SkipStrategy.class);
        }

        @Override
        public void apply(OnboardingStepView mvpView) {
            mvpView.launchTorviRio();
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest destroyMvp command in the queue, so a view
     * attaching later receives it once.
     */
    public class DestroyMvpCommand
        extends ViewCommand<OnboardingStepView> {
        DestroyMvpCommand() {
            super("destroyMvp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingStepView mvpView) {
            mvpView.destroyMvp();
        }
    }
}
