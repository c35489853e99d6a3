/*
 * Moxy view state for AssistantView: each view call is wrapped in a command, queued by its
 * strategy, then forwarded to every attached view. When no view is attached the method returns
 * after queueing, so stored commands can be replayed to a view that attaches later. destroy stays
 * queued until a newer destroy replaces it, while launchAssistant is never stored.
 */
package assistant2;

import analytics2.SymptomScript;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AssistantViewState extends MvpViewState<AssistantView> implements AssistantView {

    @Override
    public void destroy() {
        DestroyMvpCommand command = new DestroyMvpCommand();
        // beforeApply must run before the early return so AddToEndSingleStrategy can store the
        // command, replacing any earlier DestroyMvpCommand still in the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (AssistantView view : views) {
            view.destroy();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void launchAssistant(SymptomScript assistantArgs) {
        LaunchAssistantCommand command = new LaunchAssistantCommand(
                assistantArgs);
        // SkipStrategy keeps nothing in the queue, so a launch requested while no view is attached
        // is lost rather than replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (AssistantView view : views) {
            view.launchAssistant(assistantArgs);
        }
        viewCommands.afterApply(command);
    }

    public class DestroyMvpCommand extends ViewCommand<AssistantView> {
        DestroyMvpCommand() {
            super("destroyMvp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AssistantView view) {
            view.destroy();
        }
    }

    public class LaunchAssistantCommand extends ViewCommand<AssistantView> {
        public final SymptomScript assistantArgs;

        LaunchAssistantCommand(SymptomScript assistantArgs) {
            super("launchAssistant", SkipStrategy.class);
            this.assistantArgs = assistantArgs;
        }

        @Override
        public void apply(AssistantView view) {
            view.launchAssistant(assistantArgs);
        }
    }
}
