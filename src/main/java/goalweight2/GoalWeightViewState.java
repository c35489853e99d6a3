/*
 * Moxy view state for the goal-weight onboarding step. Each GoalWeightView call is wrapped in a
 * command, run through its strategy with beforeApply, sent to every attached view and closed with
 * afterApply. When no view is attached, the command is left as beforeApply queued it.
 * setGoalWeight and setGoalsAndInterests use AddToEndSingleStrategy, so a view attaching later
 * gets only the latest weight and the latest goals and interests. completeStep uses SkipStrategy
 * and reaches only the views attached when it is called.
 */
package goalweight2;

import java.util.ArrayList;
import java.util.List;

import app.dradario.HealthGoal;
import app.onboarding.toolbar.OnBoardingStepResult;
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class GoalWeightViewState extends MvpViewState<GoalWeightView> implements GoalWeightView {
    @Override
    public void setGoalWeight(float weight, boolean isMetric) {
        SetGoalWeightCommand command = new SetGoalWeightCommand(weight, isMetric);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GoalWeightView view : views) {
            view.setGoalWeight(weight, isMetric);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GoalWeightView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setGoalsAndInterests(List<? extends HealthGoal> goals, ArrayList<AnswerOption2> selectedInterests) {
        SetGoalsAndInterestsCommand command = new SetGoalsAndInterestsCommand(goals, selectedInterests);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (GoalWeightView view : views) {
            view.setGoalsAndInterests(goals, selectedInterests);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The isMetric argument is stored as inKilograms and passed back unchanged in apply, so a
     * replay keeps the unit the weight was given in; for example, setGoalWeight(60f, true) replays
     * as setGoalWeight(60f, true).
     */
    public class SetGoalWeightCommand extends ViewCommand<GoalWeightView> {
        public final float goalWeight;
        public final boolean inKilograms;

        SetGoalWeightCommand(float goalWeight, boolean inKilograms) {
            super("setGoalWeight", AddToEndSingleStrategy.class);
            this.goalWeight = goalWeight;
            this.inKilograms = inKilograms;
        }

        @Override
        public void apply(GoalWeightView view) {
            view.setGoalWeight(goalWeight, inKilograms);
        }
    }

    /**
     * Not queued, so a completion sent while no view is attached is not delivered later.
     */
    public class CompleteStepCommand extends ViewCommand<GoalWeightView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(GoalWeightView view) {
            view.completeStep(step);
        }
    }

    /**
     * Both lists are held as given, not copied, so changes the caller makes to them after the call
     * are seen when the command is replayed.
     */
    public class SetGoalsAndInterestsCommand extends ViewCommand<GoalWeightView> {
        public final List<? extends HealthGoal> goals;
        public final ArrayList<AnswerOption2> selectedInterests;

        SetGoalsAndInterestsCommand(List<? extends HealthGoal> goals, ArrayList<AnswerOption2> selectedInterests) {
            super("setGoalsAndInterests", AddToEndSingleStrategy.class);
            this.goals = goals;
            this.selectedInterests = selectedInterests;
        }

        @Override
        public void apply(GoalWeightView view) {
            view.setGoalsAndInterests(goals, selectedInterests);
        }
    }

}
