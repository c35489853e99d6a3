/*
 * Moxy view state for AgeView that queues view calls and forwards them to attached views. Each
 * method builds a command, offers it to viewCommands via beforeApply and stops if no view is
 * attached. Otherwise it calls every view and then afterApply. Range, year of birth and message
 * visibility use AddToEndSingleStrategy, so a view attaching later is restored to the latest
 * values. completeStep uses SkipStrategy and reaches only views present at the call.
 */
package app.view.age;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class AgeViewState extends MvpViewState<AgeView> implements AgeView {
    @Override
    public void setAvailableRange(int startYear, int endYear) {
        SetAvailableRangeCommand setAvailableRangeCommand =
                new SetAvailableRangeCommand(startYear, endYear);
        viewCommands.beforeApply(setAvailableRangeCommand);

        // Returning here still leaves the command queued by beforeApply, so it reaches a view when
        // one attaches.
        if (hasNotView()) return;

        for (AgeView view : views) {
            view.setAvailableRange(startYear, endYear);
        }

        viewCommands.afterApply(setAvailableRangeCommand);
    }

    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand completeStepCommand =
                new CompleteStepCommand(step);
        viewCommands.beforeApply(completeStepCommand);

        // For completeStep this drops the call entirely, since SkipStrategy queued nothing.
        if (hasNotView()) return;

        for (AgeView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    @Override
    public void setYearOfBirth(int yearOfBirth) {
        SetYearOfBirthCommand setYearOfBirthCommand =
                new SetYearOfBirthCommand(yearOfBirth);
        viewCommands.beforeApply(setYearOfBirthCommand);

        if (hasNotView()) return;

        for (AgeView view : views) {
            view.setYearOfBirth(yearOfBirth);
        }

        viewCommands.afterApply(setYearOfBirthCommand);
    }

    @Override
    public void showAgeMessage() {
        ShowAgeMessageCommand showAgeMessageCommand =
                new ShowAgeMessageCommand();
        viewCommands.beforeApply(showAgeMessageCommand);

        if (hasNotView()) return;

        for (AgeView view : views) {
            view.showAgeMessage();
        }

        viewCommands.afterApply(showAgeMessageCommand);
    }

    @Override
    public void hideAgeMessage() {
        HideAgeMessageCommand hideAgeMessageCommand =
                new HideAgeMessageCommand();
        viewCommands.beforeApply(hideAgeMessageCommand);

        if (hasNotView()) return;

        for (AgeView view : views) {
            view.hideAgeMessage();
        }

        viewCommands.afterApply(hideAgeMessageCommand);
    }


    /**
     * Example: setAvailableRange(1950, 2010) stores from=1950 and to=2010; a later call with other
     * years replaces this command in the queue, so reattached views get only the newest range.
     */
    public class SetAvailableRangeCommand
            extends ViewCommand<AgeView> {
        public final int from;
        public final int to;

        SetAvailableRangeCommand(int from, int to) {
            super("setAvailableRange", AddToEndSingleStrategy.class);
            this.from = from;
            this.to = to;
        }

        @Override
        public void apply(AgeView mvpView) {
            mvpView.setAvailableRange(from, to);
        }
    }

    public class SetYearOfBirthCommand
            extends ViewCommand<AgeView> {
        public final int year;

        SetYearOfBirthCommand(int year) {
            super("setYearOfBirth", AddToEndSingleStrategy.class);
            this.year = year;
        }

        @Override
        public void apply(AgeView mvpView) {
            mvpView.setYearOfBirth(year);
        }
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue. Example: show,
     * hide, show leaves hide then show, because the second show removes the first and goes to the
     * end; replay ends with the message shown.
     */
    public class ShowAgeMessageCommand
            extends ViewCommand<AgeView> {
        ShowAgeMessageCommand() {
            super("showAgeMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AgeView mvpView) {
            mvpView.showAgeMessage();
        }
    }

    public class HideAgeMessageCommand
            extends ViewCommand<AgeView> {
        HideAgeMessageCommand() {
            super("hideAgeMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AgeView mvpView) {
            mvpView.hideAgeMessage();
        }
    }

    /**
     * Tag is completeStep; the step is kept only for the immediate apply, as SkipStrategy never
     * stores the command.
     */
    public class CompleteStepCommand
            extends ViewCommand<AgeView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(AgeView mvpView) {
            mvpView.completeStep(step);
        }
    }
}
