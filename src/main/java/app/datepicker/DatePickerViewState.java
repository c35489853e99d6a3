/*
 * Moxy view state for the date picker screen. Each view method wraps its arguments in a command,
 * records it through viewCommands, and forwards the call to every attached DatePickerView.
 * Recorded commands let a view that attaches later receive the minimum date and the special event
 * date again. The step result is delivered only to views attached when it is sent.
 */
package app.datepicker;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

import org.threeten.bp.LocalDate;

public class DatePickerViewState extends MvpViewState<DatePickerView> implements DatePickerView {

    @Override
    public void showSpecialEventDate(LocalDate date) {
        SetSpecialEventDateCommand command = new SetSpecialEventDateCommand(date);
        // beforeApply runs before the attached-view check, so the command is stored even with no
        // view attached and can be replayed on attach. The early return skips both delivery and
        // afterApply.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DatePickerView view : views) view.showSpecialEventDate(date);
        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(OnBoardingStepResult step) {
        DatePickerCompleteStepCommand command = new DatePickerCompleteStepCommand(step);
        viewCommands.beforeApply(command);
        // SkipStrategy keeps no command, so a result sent while no view is attached is dropped
        // here for good.
        if (hasNotView()) {
            return;
        }
        for (DatePickerView view : views) view.showResult(step);
        viewCommands.afterApply(command);
    }

    @Override
    public void showMinDate(LocalDate date) {
        SetMinDateCommand command = new SetMinDateCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DatePickerView view : views) view.showMinDate(date);
        viewCommands.afterApply(command);
    }

    public class SetMinDateCommand extends ViewCommand<DatePickerView> {
        public final LocalDate value;

        SetMinDateCommand(LocalDate value) {
            // AddToEndSingleStrategy removes any earlier command of this type before adding this
            // one, so repeated calls replay only the latest minimum date.
            super("setMinDate", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DatePickerView mvpView) {
            mvpView.showMinDate(value);
        }
    }

    public class SetSpecialEventDateCommand extends ViewCommand<DatePickerView> {
        public final LocalDate value;

        SetSpecialEventDateCommand(LocalDate value) {
            super("setSpecialEventDate", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DatePickerView mvpView) {
            mvpView.showSpecialEventDate(value);
        }
    }

    public class DatePickerCompleteStepCommand extends ViewCommand<DatePickerView> {
        public final OnBoardingStepResult step;

        DatePickerCompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy means this command is never queued for replay to a view that attaches
            // later.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(DatePickerView mvpView) {
            mvpView.showResult(step);
        }
    }
}
