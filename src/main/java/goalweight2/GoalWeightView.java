/*
 * Moxy view for the goal-weight step. The goal weight (with isMetric) and the goals with their
 * chosen interests are each kept for replay, one call of each. Completing the step reaches only
 * views attached at the time.
 */
package goalweight2;

import app.dradario.HealthGoal;
import app.onboarding.toolbar.OnBoardingStepResult;
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2;
import java.util.ArrayList;
import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that GoalWeightViewState records commands for; one method per command. */
public interface GoalWeightView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setGoalWeight(float weight, boolean isMetric);

    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult step);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setGoalsAndInterests(List<? extends HealthGoal> goals, ArrayList<AnswerOption2> selectedInterests);
}
