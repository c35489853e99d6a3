/*
 * Queues and forwards three one-shot screen launches to every attached PaywallView through Moxy's
 * view-state mechanism: an assessment, a symptom script or a paywall URL. Each interface method
 * wraps its argument in the matching command and passes it to viewCommands.beforeApply. It then
 * returns early when no view is attached. Otherwise it calls the same method on each view and
 * finishes with afterApply. All three commands use SkipStrategy, so none is replayed to views that
 * attach later.
 */
package app.assistant.view;

import assessment.Assessment;
import app.content.scripts.SymptomScript;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AssistantViewState extends MvpViewState<PaywallView> implements PaywallView {
    public class LaunchAssessmentCommand
            extends ViewCommand<PaywallView> {
        public final Assessment assessment;

        LaunchAssessmentCommand(Assessment assessment) {
            // SkipStrategy keeps this command out of the replay queue, so an assessment launched
            // while no PaywallView is attached is not shown when one attaches later.
            super("launchAssessment", SkipStrategy.class);
            this.assessment = assessment;
        }

        @Override
        public void apply(PaywallView paywallView) {
            paywallView.showAssessment(this.assessment);
        }
    }

    public class LaunchAssistantCommand
            extends ViewCommand<PaywallView> {
        public final SymptomScript assistant;

        LaunchAssistantCommand(SymptomScript assistant) {
            super("launchAssistant", SkipStrategy.class);
            this.assistant = assistant;
        }

        @Override
        public void apply(PaywallView paywallView) {
            paywallView.showAssistant(this.assistant);
        }
    }

    public class LaunchPayWallCommand
            extends ViewCommand<PaywallView> {
        public final String url;

        LaunchPayWallCommand(String url) {
            super("launchPayWall", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PaywallView paywallView) {
            paywallView.showPaywall(this.url);
        }
    }

    @Override
    public void showAssessment(Assessment assessment) {
        AssistantViewState.LaunchAssessmentCommand launchAssessmentCommand = new AssistantViewState.LaunchAssessmentCommand(assessment);
        // beforeApply comes first so the strategy sees the command whether or not a view is
        // attached; for SkipStrategy it records nothing.
        this.viewCommands.beforeApply(launchAssessmentCommand);
        // With no attached view the launch is simply lost: nothing was queued, and afterApply is
        // skipped.
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<PaywallView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showAssessment(assessment);
        }
        this.viewCommands.afterApply(launchAssessmentCommand);
    }

    @Override
    public void showAssistant(SymptomScript assistant) {
        AssistantViewState.LaunchAssistantCommand launchAssistantCommand = new AssistantViewState.LaunchAssistantCommand(assistant);
        this.viewCommands.beforeApply(launchAssistantCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<PaywallView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showAssistant(assistant);
        }
        this.viewCommands.afterApply(launchAssistantCommand);
    }

    @Override
    public void showPaywall(String url) {
        AssistantViewState.LaunchPayWallCommand launchPayWallCommand = new AssistantViewState.LaunchPayWallCommand(url);
        // A paywall URL passed here reaches only the views attached at this moment; a screen that
        // attaches afterwards gets no showPaywall call for it.
        this.viewCommands.beforeApply(launchPayWallCommand);
        if (hasNotView()) {
            return;
        }
        java.util.Iterator<PaywallView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showPaywall(url);
        }
        this.viewCommands.afterApply(launchPayWallCommand);
    }
}
