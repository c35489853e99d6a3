/*
 * Commands the onboarding guide's presenter sends to its screen; each annotation tells Moxy's view
 * state whether to keep a command for a view that attaches later.
 */
package app.onboarding.view3;

import android.net.Uri;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that GuideViewState records commands for; one method per command. */
public interface OnBoardingView extends MvpView {
    /**
     * Skipped when no view is attached, so a recreated screen does not close again.
     */
    @StateStrategyType(SkipStrategy.class)
    void closeWithResult();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideLoadingView();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoadingView();

    /**
     * Runs once and is then dropped, so the error is not shown again after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorMessage();

    @StateStrategyType(SkipStrategy.class)
    void setGuideLink(Uri uri);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDiscardAlert();
}
