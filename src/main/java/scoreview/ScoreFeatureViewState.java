/*
 * Moxy view state for the score view: each call builds a command, passes it through the command
 * queue's strategy, forwards it to every attached view, then marks it applied.
 */
package scoreview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The latest selected score is kept and replayed on attach; close is never replayed.
 */
public class ScoreFeatureViewState extends MvpViewState<ScoreFeatureView> implements ScoreFeatureView {
    @Override
    public void selectScore(int score) {
        SelectScoreCommand command = new SelectScoreCommand(score);
        viewCommands.beforeApply(command);

        // With no view attached a selected score waits in the queue for the next view, while a
        // close called now is dropped.
        if (hasNotView()) {
            return;
        }

        for (ScoreFeatureView view : views) {
            view.selectScore(score);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ScoreFeatureView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class SelectScoreCommand extends ViewCommand<ScoreFeatureView> {
        public final int score;

        /**
         * Under the add-to-end-single strategy a new score command replaces any queued one, so a
         * view attaching after scores 3 then 5 is shown only 5.
         */
        SelectScoreCommand(int score) {
            super("selectScore", AddToEndSingleStrategy.class);
            this.score = score;
        }

        @Override
        public void apply(ScoreFeatureView view) {
            view.selectScore(score);
        }
    }

    public class CloseCommand extends ViewCommand<ScoreFeatureView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(ScoreFeatureView view) {
            view.close();
        }
    }
}
