/*
 * Moxy view state for ScreenView that forwards showScreen and close to every attached view. Each
 * call builds a command and hands it to viewCommands.beforeApply. It returns early when no view is
 * attached; only otherwise does it invoke the method on each view and then call afterApply. Both
 * commands use SkipStrategy, so Moxy does not keep them to replay to views attached later.
 */
package app.permission.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class PermissionsViewState extends MvpViewState<ScreenView> implements ScreenView{

    @Override
    public void showScreen() {
        RequestPermissionsCommand command = new RequestPermissionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScreenView view : views) {
            view.showScreen();
        }

        viewCommands.afterApply(command);
    }


    /**
     * This command carries the tag "requestPermissions", yet apply calls showScreen.
     */
    public class RequestPermissionsCommand extends ViewCommand<ScreenView> {
        RequestPermissionsCommand() {
            super("requestPermissions", SkipStrategy.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.showScreen();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScreenView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<ScreenView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(ScreenView view) {
            view.close();
        }
    }
}
