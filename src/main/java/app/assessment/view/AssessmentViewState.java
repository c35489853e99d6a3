/*
 * Records each AssistantView call as a Moxy command and forwards it to every attached view, so
 * views that attach later can be brought up to date from the stored command queue. Each method
 * builds its command and lets the queue's strategy act on it first. It returns early when no view
 * is attached; otherwise it calls the views and then gives the strategy its afterApply step.
 */
package app.assessment.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AssessmentViewState extends MvpViewState<AssistantView> implements AssistantView {

    @Override
    public void launchAssessment(boolean append) {
        LaunchAssessmentCommand command = new LaunchAssessmentCommand(append);
        // beforeApply must run even with no view attached, since that is where the strategy
        // decides whether the command is kept for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssistantView view : views) {
            view.launchAssessment(append);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setExperimentalAppearance() {
        SetExperimentalAppearanceCommand command = new SetExperimentalAppearanceCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssistantView view : views) {
            view.setExperimentalAppearance();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void destroyMvp() {
        DestroyMvpCommand command = new DestroyMvpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AssistantView view : views) {
            view.destroyMvp();
        }
        viewCommands.afterApply(command);
    }

    public class LaunchAssessmentCommand extends ViewCommand<AssistantView> {
        public final boolean append;

        LaunchAssessmentCommand(boolean append) {
            // With SkipStrategy the command is never queued, so a launch requested while no view
            // is attached is lost rather than replayed.
            super("launchAssessment", SkipStrategy.class);
            this.append = append;
        }

        @Override
        public void apply(AssistantView mvpView) {
            mvpView.launchAssessment(append);
        }
    }

    public class SetExperimentalAppearanceCommand extends ViewCommand<AssistantView> {
        SetExperimentalAppearanceCommand() {
            // AddToEndSingleStrategy keeps only the latest command of this kind in the queue, so a
            // view that attaches later receives it once.
            super("setExperimentalAppearance", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssistantView mvpView) {
            mvpView.setExperimentalAppearance();
        }
    }

    public class DestroyMvpCommand extends ViewCommand<AssistantView> {
        DestroyMvpCommand() {
            super("destroyMvp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssistantView mvpView) {
            mvpView.destroyMvp();
        }
    }
}
