/*
 * Each call builds a command and hands it to the command queue. It then passes the call to every
 * attached view and reports the command applied. The two methods differ only in strategy. A new
 * selection replaces any earlier selection in the queue, while a next-step command is never
 * queued. With no view attached the method returns right after queuing, so a selection waits for
 * the next view but a next-step call is simply dropped.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Records DradarioReminderView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
public class DradarioReminderViewState extends MvpViewState<DradarioReminderView> implements DradarioReminderView {

    @Override
    public void setSelectedDradario(String dradarioType) {
        SetSelectedDradarioCommand command = new SetSelectedDradarioCommand(dradarioType);
        viewCommands.beforeApply(command);
        // Queuing comes before this check, which is what lets a selection outlast a moment with no
        // view attached.
        if (hasNotView()) {
            return;
        }
        for (DradarioReminderView view : views) {
            view.setSelectedDradario(dradarioType);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void goToNextStep() {
        GoToNextStepCommand command = new GoToNextStepCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DradarioReminderView view : views) {
            view.goToNextStep();
        }
        viewCommands.afterApply(command);
    }

    public class SetSelectedDradarioCommand extends ViewCommand<DradarioReminderView> {
        public final String dradarioType;

        SetSelectedDradarioCommand(String dradarioType) {
            super("setSelectedDradario", AddToEndSingleStrategy.class);
            this.dradarioType = dradarioType;
        }

        @Override
        public void apply(DradarioReminderView mvpView) {
            mvpView.setSelectedDradario(dradarioType);
        }
    }

    public class GoToNextStepCommand extends ViewCommand<DradarioReminderView> {
        GoToNextStepCommand() {
            // SkipStrategy leaves the queue untouched, so a view that attaches later never gets
            // this call.
            super("goToNextStep", SkipStrategy.class);
        }

        @Override
        public void apply(DradarioReminderView mvpView) {
            mvpView.goToNextStep();
        }
    }
}
