/*
 * Declares three date picker view calls with their Moxy strategies. The special-event date and the
 * minimum date are kept for views attaching later, while the onboarding step result goes only to
 * views attached when it is sent.
 */
package app.datepicker;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/** The view that DatePickerViewState records commands for; one method per command. */
public interface DatePickerView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showSpecialEventDate(LocalDate date);

    @StateStrategyType(SkipStrategy.class)
    void showResult(OnBoardingStepResult step);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showMinDate(LocalDate date);
}
