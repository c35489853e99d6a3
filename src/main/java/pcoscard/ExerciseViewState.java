package pcoscard;

import app.view2.ExerciseView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for ExerciseView. reload is a SkipStrategy command, so it reaches only the views
 * attached at the time of the call and is never replayed.
 */
public class ExerciseViewState extends MvpViewState<ExerciseView> implements ExerciseView {

    @Override
    public void reload() {
        ReloadCommand command = new ReloadCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ExerciseView view : views) {
            view.reload();
        }
        viewCommands.afterApply(command);
    }

    public class ReloadCommand extends ViewCommand<ExerciseView> {
        ReloadCommand() {
            super("reload", SkipStrategy.class);
        }

        @Override
        public void apply(ExerciseView view) {
            view.reload();
        }
    }
}
