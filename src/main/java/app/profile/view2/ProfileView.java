/*
 * launchRootActivity uses SkipStrategy and reaches only the views attached when it is called. All
 * the others use AddToEndSingleStrategy, so a view that attaches later gets the latest call of
 * each.
 */
package app.profile.view2;

import app.analytics2.Tag;
import java.util.List;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/** The view that ProfileViewState records commands for; one method per command. */
public interface ProfileView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showSuccessfulProfileCreated();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCycleLength(int globalIndex, int localMin, int localMax);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setGoal(int goal);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setManageState(boolean canPickCycleDate);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPeriodLength(int globalIndex, int localMin, int localMax);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setYearOfBirth(int globalIndex, int localMin, int localMax);

    /**
     * showLoadingView and hideLoadingView are separate commands, so both can be kept and are
     * replayed in the order of their last calls.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoadingView();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoadingView();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setLastCycleDate(LocalDate lastCycleDate);

    /**
     * Not queued: a call made with no view attached is lost, and the launch never repeats when a
     * view reattaches.
     */
    @StateStrategyType(SkipStrategy.class)
    void launchRootActivity();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setGenerateDataFor(int daysNumber);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTags(List<? extends Tag> mainTags, List<? extends Tag> extraTags);
}
