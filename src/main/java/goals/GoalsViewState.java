/*
 * Moxy view state for the goal selection screen. Each view method wraps its arguments in a
 * ViewCommand and passes it to viewCommands.beforeApply. It then forwards the call to every
 * attached view and calls afterApply, but with no view attached it returns right after
 * beforeApply. Queued commands are replayed through apply when a view attaches, and each command's
 * strategy class decides whether it is queued: AddToEndSingleStrategy keeps only the newest
 * command of that class, and SkipStrategy keeps none.
 */
package goals;

import app.dradario.HealthGoal;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class GoalsViewState extends MvpViewState<GoalSelectionView> implements GoalSelectionView{
    @Override
    public void showLoading() {
        InitGoalsCommand initGoalsCommand = new InitGoalsCommand();
        // beforeApply runs before the view check, so the command can be queued for a view that
        // attaches later.
        viewCommands.beforeApply(initGoalsCommand);

        // With no view attached, nothing is delivered and afterApply is not called.
        if (hasNotView()) return;

        for (GoalSelectionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(initGoalsCommand);
    }

    @Override
    public void showSelectedGoals(List<? extends HealthGoal> goals) {
        // The command keeps this list reference, so a replay shows the list as it is at replay
        // time.
        UpdateGoalsCommand updateGoalsCommand = new UpdateGoalsCommand(goals);
        viewCommands.beforeApply(updateGoalsCommand);

        if (hasNotView()) return;

        for (GoalSelectionView view : views) {
            view.showSelectedGoals(goals);
        }

        viewCommands.afterApply(updateGoalsCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Under SkipStrategy, a close requested while no view is attached is dropped, not
        // replayed.
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) return;

        for (GoalSelectionView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    @Override
    public void setAvailable(boolean enable) {
        ManageNextBtnAvailabilityCommand manageNextBtnAvailabilityCommand = new ManageNextBtnAvailabilityCommand(enable);
        viewCommands.beforeApply(manageNextBtnAvailabilityCommand);

        if (hasNotView()) return;

        for (GoalSelectionView view : views) {
            view.setAvailable(enable);
        }

        viewCommands.afterApply(manageNextBtnAvailabilityCommand);
    }

    public class InitGoalsCommand extends ViewCommand<GoalSelectionView> {
        InitGoalsCommand() {
            // The tag differs from the method name; apply still calls showLoading.
            super("initGoals", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GoalSelectionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class UpdateGoalsCommand extends ViewCommand<GoalSelectionView> {
        public final List<? extends HealthGoal> goals;

        UpdateGoalsCommand(List<? extends HealthGoal> goals) {
            super("updateGoals", AddToEndSingleStrategy.class);
            this.goals = goals;
        }

        @Override
        public void apply(GoalSelectionView mvpView) {
            mvpView.showSelectedGoals(goals);
        }
    }

    public class ManageNextBtnAvailabilityCommand extends ViewCommand<GoalSelectionView> {
        public final boolean enabled;

        ManageNextBtnAvailabilityCommand(boolean enabled) {
            super("manageNextBtnAvailability", AddToEndSingleStrategy.class);
            // The flag is stored so a view that attaches later gets the last value.
            this.enabled = enabled;
        }

        @Override
        public void apply(GoalSelectionView mvpView) {
            mvpView.setAvailable(enabled);
        }
    }

    public class CloseCommand extends ViewCommand<GoalSelectionView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(GoalSelectionView mvpView) {
            mvpView.close();
        }
    }
}
