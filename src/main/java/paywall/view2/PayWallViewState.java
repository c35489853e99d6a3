/*
 * Records calls meant for PayWallView and forwards them to every attached view. Each call goes
 * through beforeApply, which lets the queue act on the command by its strategy; then attached
 * views receive the call; then afterApply runs. Both launch calls use SkipStrategy, so they reach
 * only views attached at that moment and are lost otherwise. The appearance and destroy calls use
 * AddToEndSingleStrategy and are kept for replay, at most one of each, to views that attach later.
 */
package paywall.view2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PayWallViewState extends MvpViewState<PayWallView> implements PayWallView {
    @Override
    public void launchPayWall(String screenType) {
        LaunchPayWallCommand launchPayWallCommand = new LaunchPayWallCommand(screenType);
        this.viewCommands.beforeApply(launchPayWallCommand);
        // With no view attached, only the queue sees the command, and a skipped launch request has
        // no effect.
        if (!hasNotView()) {
            for (PayWallView payWallView : this.views) {
                payWallView.launchPayWall(screenType);
            }
            this.viewCommands.afterApply(launchPayWallCommand);
        }
    }

    public class LaunchPayWallCommand extends ViewCommand<PayWallView> {
        public final String screenType;

        LaunchPayWallCommand(String screenType) {
            // SkipStrategy: this command is never queued, so it is never replayed to a view that
            // attaches later.
            super("launchPayWall", SkipStrategy.class);
            this.screenType = screenType;
        }

        @Override
        public void apply(PayWallView payWallView) {
            payWallView.launchPayWall(this.screenType);
        }
    }

    @Override
    public void launchAssessment(boolean value) {
        // Also skipped, so the assessment launch reaches only views attached now.
        LaunchAssessmentCommand launchAssessmentCommand = new LaunchAssessmentCommand(value);
        this.viewCommands.beforeApply(launchAssessmentCommand);
        if (!hasNotView()) {
            for (PayWallView payWallView : this.views) {
                payWallView.launchAssessment(value);
            }
            this.viewCommands.afterApply(launchAssessmentCommand);
        }
    }

    public class LaunchAssessmentCommand extends ViewCommand<PayWallView> {
        public final boolean value;

        LaunchAssessmentCommand(boolean value) {
            super("launchAssessment", SkipStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PayWallView payWallView) {
            payWallView.launchAssessment(this.value);
        }
    }

    @Override
    public void setExperimentalAppearance() {
        SetExperimentalAppearanceCommand setExperimentalAppearanceCommand = new SetExperimentalAppearanceCommand();
        this.viewCommands.beforeApply(setExperimentalAppearanceCommand);
        if (!hasNotView()) {
            for (PayWallView payWallView : this.views) {
                payWallView.setExperimentalAppearance();
            }
            this.viewCommands.afterApply(setExperimentalAppearanceCommand);
        }
    }

    public class SetExperimentalAppearanceCommand extends ViewCommand<PayWallView> {
        SetExperimentalAppearanceCommand() {
            // No arguments, so replay just repeats the call; a second call replaces the queued one
            // instead of adding another.
            super("setExperimentalAppearance", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PayWallView payWallView) {
            payWallView.setExperimentalAppearance();
        }
    }

    @Override
    public void destroyMvp() {
        // Delivered now to attached views and also recorded under its strategy.
        DestroyMvpCommand destroyMvpCommand = new DestroyMvpCommand();
        this.viewCommands.beforeApply(destroyMvpCommand);
        if (!hasNotView()) {
            for (PayWallView payWallView : this.views) {
                payWallView.destroyMvp();
            }
            this.viewCommands.afterApply(destroyMvpCommand);
        }
    }

    public class DestroyMvpCommand extends ViewCommand<PayWallView> {
        DestroyMvpCommand() {
            // As an AddToEndSingle command it stays in the queue, so a view attaching later also
            // receives destroyMvp on replay.
            super("destroyMvp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PayWallView payWallView) {
            payWallView.destroyMvp();
        }
    }
}
